/*
 * Caches the app-rater settings from the "apprater" SharedPreferences file. The constructor reads
 * four values into fields, the setters change only those fields, and save writes all four back, so
 * changes are lost unless save is called after the setters.
 */
package com.mitavio.booster.rater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class AppRaterPreferences {

    private Context context;

    private long firstLaunchDate;
    private boolean dontShowAgain;

    private boolean remindMeLater;
    private long boostCount;

    public AppRaterPreferences(Context context) {
        this.context = context;
        SharedPreferences preferences = context.getSharedPreferences("apprater", 0);

        // With no stored date yet, the construction time is used, and the first save fixes it as
        // the launch date.
        firstLaunchDate = preferences.getLong("date_firstlaunch", System.currentTimeMillis());
        dontShowAgain = preferences.getBoolean("dontshowagain", false);
        remindMeLater = preferences.getBoolean("remindmelater", false);
        boostCount = preferences.getLong("boost_count", 0);
    }

    public long getFirstLaunchDate() {
        return firstLaunchDate;
    }

    /**
     * Does not use the stored values; reports whether the device runs API level 19 or newer.
     */
    public boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public boolean isDontShowAgain() {
        return dontShowAgain;
    }

    public void setDontShowAgain(boolean dontShowAgain) {
        this.dontShowAgain = dontShowAgain;
    }

    public long getBoostCount() {
        return boostCount;
    }

    public void setBoostCount(long boostCount) {
        this.boostCount = boostCount;
    }

    @SuppressLint("CommitPrefEdits")
    public void save() {
        SharedPreferences.Editor editor = context.getSharedPreferences("apprater", 0).edit();

        editor.putLong("date_firstlaunch", firstLaunchDate);
        editor.putBoolean("dontshowagain", dontShowAgain);
        // No method changes this field, so save writes back the value that was loaded.
        editor.putBoolean("remindmelater", remindMeLater);
        editor.putLong("boost_count", boostCount);

        // apply commits in the background and returns without reporting whether the write
        // succeeded.
        editor.apply();
    }
}
