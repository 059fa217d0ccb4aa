/*
 * Persists the latest memory-analysis result in private SharedPreferences and hands it back only
 * while it is recent. save stamps the current time next to the score and the recoverable bytes.
 * load returns null once the Durations.tenMinutes span has passed since that stamp, so callers
 * must handle null.
 */
package com.mitavio.booster.core.memory.analyze;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitavio.booster.Durations;

public class AnalyzeResultStore {
    private static final String PREFERENCES_ANALYZE_RESULT = "memoryAnalyzeResult";

    private static final String PREFERENCE_TIMESTAMP = "prefTimestamp";
    private static final String PREFERENCE_PERFORMANCE_FACTOR = "prefPerformanceFactor";
    private static final String PREFERENCE_RECOVERABLE_MEMORY = "prefRecoverableMemory";

    private final SharedPreferences preferences;

    public AnalyzeResultStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_ANALYZE_RESULT, Context.MODE_PRIVATE);
    }

    public MemoryAnalyzeTask.AnalyzeResult load() {
        // With nothing saved, the timestamp reads as 0, far outside the window, so the defaults of
        // 100 and 0 below are never handed back on a fresh install.
        long timestamp = preferences.getLong(PREFERENCE_TIMESTAMP, 0);
        int performanceFactor = preferences.getInt(PREFERENCE_PERFORMANCE_FACTOR, 100);
        long recoverableMemory = preferences.getLong(PREFERENCE_RECOVERABLE_MEMORY, 0);
        return isFresh(timestamp) ? new MemoryAnalyzeTask.AnalyzeResult(performanceFactor, recoverableMemory) : null;
    }

    public void save(MemoryAnalyzeTask.AnalyzeResult result) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // load right after save already sees the new result.
        preferences.edit()
                .putLong(PREFERENCE_TIMESTAMP, System.currentTimeMillis())
                .putInt(PREFERENCE_PERFORMANCE_FACTOR, result.getPerformanceFactor())
                .putLong(PREFERENCE_RECOVERABLE_MEMORY, result.getRecoverableMemory())
                .apply();
    }

    private boolean isFresh(long timestamp) {
        return System.currentTimeMillis() - timestamp < Durations.tenMinutes;
    }
}
