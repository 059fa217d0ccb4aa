/*
 * Persists the last analyze result in a private SharedPreferences file together with a save
 * timestamp. It hands the result back only while that timestamp lies within Durations.tenMinutes
 * of now, and older or never-saved entries yield null.
 */
package com.mitavio.booster.core.junk.analyze;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitavio.booster.Durations;

/**
 * Stores the result of an {@link AnalyzeTask} to provide access to new client as if loaded from
 * the original task.
 */
public class AnalyzeResultCache {

    private final SharedPreferences preferences;

    public AnalyzeResultCache(Context context) {
        preferences = context.getSharedPreferences("junkAnalyzeResult", Context.MODE_PRIVATE);
    }

    public AnalyzeTask.Result getCachedResult() {
        // A never-saved cache reads timestamp 0, so freshness compares the whole current epoch
        // time against the window.
        long timestamp = preferences.getLong("prefTimestamp", 0);
        int junkFactor = preferences.getInt("prefPerformanceFactor", 100);
        long junkSize = preferences.getLong("prefJunkSize", 0);
        AnalyzeTask.Result result = null;
        if (isFresh(timestamp)) {
            result = new AnalyzeTask.Result(junkFactor, junkSize);
        }

        return result;
    }

    public void saveResult(AnalyzeTask.Result result) {
        // apply() writes to disk asynchronously, but later reads in this process see the new
        // values at once.
        preferences.edit()
                .putLong("prefTimestamp", System.currentTimeMillis())
                .putInt("prefPerformanceFactor", result.getPerformanceFactor())
                .putLong("prefJunkSize", result.getJunkSize())
                .apply();
    }

    private boolean isFresh(long timestamp) {
        // A timestamp later than now gives a negative difference and counts as fresh.
        return System.currentTimeMillis() - timestamp < Durations.tenMinutes;
    }

}
