/*
 * Decides whether the app counts as preinstalled and whether it was first used recently, both
 * measured against a stored first-session timestamp and a 30-day window. The preinstall answer is
 * computed once in the constructor from a properties file under /etc and then cached.
 * isInstalledRecently computes its answer again on every call.
 */
package com.mitavio.booster.util;

import dagger.Lazy;
import com.mitavio.booster.storage.AppPreferences;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class PreInstallChecker {

    private final Lazy<AppPreferences> storageProvider;
    private boolean preInstalled;

    public PreInstallChecker(Lazy<AppPreferences> storageProvider) {
        this.storageProvider = storageProvider;
        readPreInstallFile();
    }

    public boolean isPreInstalled() {
        return preInstalled;
    }


    public boolean isInstalledRecently() {
        return isWithinDays(storageProvider.get().getFirstSessionTimestamp());
    }

    private boolean isWithinDays(long firstSessionTimestamp) {
        // toDays truncates, so 30 days and 23 hours still counts as within the window, while 31
        // full days does not.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstSessionTimestamp) <= 30;
    }

    private void readPreInstallFile() {
        try {
            FileReader reader = new FileReader("/etc/pre_install.appsflyer");
            Properties properties = new Properties();
            properties.load(reader);
            // The app counts as listed when its key maps to any non-empty value; if the file
            // cannot be opened or read, preInstalled stays false.
            String packages = properties.getProperty("com.mitavio.booster", "");
            long firstSessionTimestamp = storageProvider.get().getFirstSessionTimestamp();
            preInstalled = packages != null
                    && !packages.isEmpty()
                    && isWithinDays(firstSessionTimestamp);
            reader.close();
        } catch (IOException e) {
            // file not found, not preinstalled.
        }
    }
}
