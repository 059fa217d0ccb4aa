package com.mitavio.booster.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.services.AppPackageService;
import com.mitavio.booster.storage.db.RealmAppUsageRepository;

import io.realm.RealmConfiguration;

/**
 * Hands package installs and removals ("package:com.example.app" data) to AppPackageService, which
 * updates the stored app list. A removal also drops the package's last-use record. A removal that
 * is part of an update (EXTRA_REPLACING) is ignored, since the following PACKAGE_ADDED stores the
 * new version.
 */
public class PackageReceiver extends BroadcastReceiver {

    /**
     * Package-private so the members injector can assign it.
     */
    RealmConfiguration realmConfiguration;

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        if (packageName == null) {
            return;
        }
        ((MainApplication) context.getApplicationContext()).getAppComponent()
                .getPackageReceiverComponent().inject(this);

        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            AppPackageService.startInstallApp(context, packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            new RealmAppUsageRepository(realmConfiguration).remove(packageName);
            AppPackageService.startUninstallApp(context, packageName);
        }
    }
}
