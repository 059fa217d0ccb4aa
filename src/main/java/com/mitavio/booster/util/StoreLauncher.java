package com.mitavio.booster.util;

import android.content.Context;

import com.lordavio.util.app.MarketIntents;

/**
 * Opens an app's page in the store, or on the store's web site when no store app is installed.
 */
public class StoreLauncher {

    public static void launch(Context context, String packageName) {
        MarketIntents.openPlayStore(context, packageName);
    }

    public static void launch(Context context, String packageName, String referrer) {
        MarketIntents.openPlayStoreWithReferrer(context, packageName, referrer);
    }
}
