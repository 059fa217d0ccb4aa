package com.mitavio.booster.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.mitavio.booster.Durations;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.EvictionModule;
import com.mitavio.booster.domain.app.AppInstalledUseCase;
import com.mitavio.booster.domain.app.AppStateUseCase;
import com.mitavio.booster.presentation.application.MainApplication;

/**
 * Keeps the stored app list in step with package events, one intent at a time on the worker
 * thread: an installed package is scanned and written to the store, an uninstalled one is deleted
 * from it. Each change is then broadcast so an open apps screen can reload or prune its list.
 */
public class AppPackageService extends IntentService {

    public static final String ACTION_NEW_APP = "com.mitavio.booster.services.action.NEW_APP";

    public static final String ACTION_UNINSTALL_APP =
            "com.mitavio.booster.services.action.UNINSTALL_APP";

    static final String EXTRA_PACKAGE_NAME = "com.mitavio.booster.services.extra.PACKAGE_NAME";

    /**
     * Package-private so the members injector can assign them.
     */
    AppInstalledUseCase appInstalledUseCase;

    AppStateUseCase appStateUseCase;

    public AppPackageService() {
        super(AppPackageService.class.getSimpleName());
    }

    public static void startInstallApp(Context context, String packageName) {
        context.startService(createIntent(context, ACTION_NEW_APP, packageName));
    }

    public static void startUninstallApp(Context context, String packageName) {
        context.startService(createIntent(context, ACTION_UNINSTALL_APP, packageName));
    }

    private static Intent createIntent(Context context, String action, String packageName) {
        Intent intent = new Intent(context, AppPackageService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String packageName = intent != null ? intent.getStringExtra(EXTRA_PACKAGE_NAME) : null;
        if (packageName == null) {
            return;
        }
        boolean changed = false;
        if (ACTION_NEW_APP.equals(intent.getAction())) {
            // True once the scanned app has been written to the store.
            changed = appInstalledUseCase.toObservable(new AppInstalledUseCase.Params(packageName))
                    .toBlocking().first();
        } else if (ACTION_UNINSTALL_APP.equals(intent.getAction())) {
            // True when the package is gone and its stored rows were deleted.
            changed = appStateUseCase.toObservable(new AppStateUseCase.Params(packageName))
                    .toBlocking().first();
        }
        if (changed) {
            Intent changedIntent = new Intent(intent.getAction());
            changedIntent.setPackage(getPackageName());
            changedIntent.putExtra(EXTRA_PACKAGE_NAME, packageName);
            sendBroadcast(changedIntent);
        }
    }

    private void injectDependencies() {
        // Same seven-day store expiry as AppsService, so both read and write one app store.
        getAppComponent().createAppsSubcomponent(new EvictionModule(Durations.sevenDays))
                .inject(this);
    }

    private AppComponent getAppComponent() {
        return ((MainApplication) getApplicationContext()).getAppComponent();
    }
}
