/*
 * Tracks when a cache was last filled by storing a millisecond timestamp in private shared
 * preferences. start records the current time, stop removes it, and isRunning compares the elapsed
 * time with the time to live.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavio.rx.paging.LoadController;

public class CacheExpirationPolicy implements LoadController
{
    private final long ttlMillis;
    private final Context context;


    public CacheExpirationPolicy(Context context, long ttlMillis)
    {
        this.ttlMillis = ttlMillis;
        // Only the application context is kept, so the policy does not hold on to a shorter-lived
        // context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void start()
    {
        saveTimestamp(System.currentTimeMillis());
    }

    @Override
    public void stop()
    {
        clearTimestamp();
    }

    // True once the stored timestamp is older than the time to live
    @Override
    public boolean isRunning()
    {
        // Example: with ttlMillis 60000 and a stamp written at T, this returns false at T+60000
        // and true at T+60001. With no stamp (never started, or stopped) the value defaults to 0,
        // so the elapsed time is the whole current clock and the result is true.
        return System.currentTimeMillis() - getTimestamp() > ttlMillis;
    }


    private void saveTimestamp(long timestamp) {
        // apply writes to disk asynchronously, but the in-memory preferences show the new value at
        // once.
        preferences().edit().putLong("timestamp", timestamp).apply();
    }

    private long getTimestamp()
    {
        return preferences().getLong("timestamp", 0L);
    }

    private void clearTimestamp() {
        preferences().edit().remove("timestamp").apply();
    }


    private SharedPreferences preferences() {
        return context.getSharedPreferences("realm_evict", Context.MODE_PRIVATE);
    }
}
