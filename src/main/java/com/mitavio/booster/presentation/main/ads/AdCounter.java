/*
 * Keeps one counter per key in the private "ads_storage" SharedPreferences file. The value is read
 * once when the counter is created and then held in memory; each increment writes it back.
 */
package com.mitavio.booster.presentation.main.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class AdCounter {
    private SharedPreferences prefs;
    private String key;
    private long count;

    public static AdCounter create(Context context, String key) {
        return new AdCounter(context, key);
    }

    private AdCounter(Context context, String key) {
        this.prefs = context.getSharedPreferences("ads_storage", Context.MODE_PRIVATE);
        this.key = key;
        count = prefs.getLong(this.key, 0);
    }

    public long getCount() {
        return count;
    }

    public void increment() {
        count++;
        // apply() writes in the background, but getCount reads the in-memory field, so a new value
        // is visible at once.
        prefs.edit().putLong(key, count).apply();
    }
}
