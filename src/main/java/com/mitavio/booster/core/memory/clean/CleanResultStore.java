/*
 * Persists the last memory-clean result in private SharedPreferences under two timestamps. load
 * checks the first against the Durations.tenMinutes window, and clear removes it. The second is
 * written only by save and returned by getLastCleanTimestamp, which lets MemoryAnalyzeTask clear
 * this store before each analysis yet still detect a recent clean.
 */
package com.mitavio.booster.core.memory.clean;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitavio.booster.Durations;

public class CleanResultStore {
    private static final String PREFERENCES_CLEAN_RESULT = "memoryCleanResult";

    private static final String PREFERENCE_TIMESTAMP = "prefTimestamp";
    private static final String PREFERENCE_RECOVERED_MEMORY = "prefRecoveredMemory";
    private static final String PREFERENCE_TIMESTAMP_TO_MANAGE = "prefTimestampToManage";

    private final SharedPreferences preferences;

    public CleanResultStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_CLEAN_RESULT, Context.MODE_PRIVATE);
    }

    public MemoryCleanTask.CleanResult load() {
        // A missing or cleared timestamp reads as 0, outside the window, so load returns null
        // after clear.
        long timestamp = preferences.getLong(PREFERENCE_TIMESTAMP, 0);
        long recoveredMemory = preferences.getLong(PREFERENCE_RECOVERED_MEMORY, 0);
        return isFresh(timestamp) ? new MemoryCleanTask.CleanResult(recoveredMemory) : null;
    }

    public void save(MemoryCleanTask.CleanResult result) {
        preferences.edit()
                .putLong(PREFERENCE_TIMESTAMP_TO_MANAGE, System.currentTimeMillis())
                .putLong(PREFERENCE_TIMESTAMP, System.currentTimeMillis())
                .putLong(PREFERENCE_RECOVERED_MEMORY, result.getRecoveredMemory())
                .apply();
    }

    public void clear() {
        // The timestamp behind getLastCleanTimestamp is deliberately left in place.
        preferences.edit()
                .remove(PREFERENCE_TIMESTAMP)
                .remove(PREFERENCE_RECOVERED_MEMORY)
                .apply();
    }

    private boolean isFresh(long timestamp) {
        return System.currentTimeMillis() - timestamp < Durations.tenMinutes;
    }

    public long getLastCleanTimestamp() {
        // Returns 0 if no clean was ever saved; TimestampedValue treats 0 as stale.
        return preferences.getLong(PREFERENCE_TIMESTAMP_TO_MANAGE, 0);
    }
}
