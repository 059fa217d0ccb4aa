package com.lordavio.maxwell.framework.catalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives what happens on the catalog screen: an app of the catalog opened in the store, and the
 * user leaving the screen. The catalog screen sends these broadcasts to its own app only.
 */
public abstract class CatalogEventReceiver extends BroadcastReceiver {

    public static final String ACTION_APP_OPENED = "com.lordavio.maxwell.framework.catalog.action.APP_OPENED";
    public static final String ACTION_VIEW_BACK = "com.lordavio.maxwell.framework.catalog.action.VIEW_BACK";
    public static final String EXTRA_PACKAGE_NAME = "packageName";

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_APP_OPENED);
        intentFilter.addAction(ACTION_VIEW_BACK);
        return intentFilter;
    }

    public static Intent createAppOpenedIntent(Context context, String packageName) {
        Intent intent = new Intent(ACTION_APP_OPENED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        return intent;
    }

    public static Intent createViewBackIntent(Context context) {
        Intent intent = new Intent(ACTION_VIEW_BACK);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_APP_OPENED.equals(intent.getAction())) {
            onAppOpened(intent.getStringExtra(EXTRA_PACKAGE_NAME));
        } else if (ACTION_VIEW_BACK.equals(intent.getAction())) {
            onViewBack();
        }
    }

    /**
     * The app with this package name was opened in the store from the catalog.
     */
    public abstract void onAppOpened(String packageName);

    /**
     * The user left the catalog screen with back or up.
     */
    public abstract void onViewBack();
}
