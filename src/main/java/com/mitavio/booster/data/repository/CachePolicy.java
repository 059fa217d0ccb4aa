/*
 * Records a timestamp under one key in a private SharedPreferences file and judges it stale once
 * more than expirationMillis has passed. start saves the clock's current time, and stop removes
 * the key. isRunning compares the clock with the saved value.
 */
package com.mitavio.booster.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.paging.LoadController;

public final class CachePolicy implements LoadController {

    private final String preferencesName;
    private final String preferenceKey;
    private final Context context;
    private final Clock clock;
    private final long expirationMillis;

    private CachePolicy(Builder builder) {
        // Only the application context is kept, so a policy built with an Activity does not hold
        // that Activity.
        this.context = builder.context.getApplicationContext();
        this.clock = builder.clock;
        this.expirationMillis = builder.expirationMillis;
        this.preferencesName = builder.preferencesName;
        this.preferenceKey = builder.preferenceKey;
    }

    @Override
    public void start() {
        saveTimestamp(clock.currentTime());
    }

    @Override
    public void stop() {
        clearTimestamp();
    }

    @Override
    public boolean isRunning() {
        // A true result means the timestamp has expired. With an expiration of 60000, a time saved
        // at 1000 and a clock at 70000 give 69000 > 60000, so the result is true. With no saved
        // key the read returns 0, so a stopped policy always counts as expired once the clock
        // passes expirationMillis.
        return (clock.currentTime() - readTimestamp()) > expirationMillis;
    }

    private void saveTimestamp(final long timestamp) {
        // apply writes to disk asynchronously, but readTimestamp in this process sees the new
        // value at once.
        getPreferences().edit().putLong(preferenceKey, timestamp).apply();
    }

    private long readTimestamp() {
        return getPreferences().getLong(preferenceKey, 0L);
    }

    private void clearTimestamp() {
        getPreferences().edit().remove(preferenceKey).apply();
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }


    public static final class Builder {

        private final Context context;
        private Clock clock;
        private long expirationMillis;
        private String preferencesName;
        private String preferenceKey;

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder withClock(final Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder withExpirationMillis(final long expirationMillis) {
            this.expirationMillis = expirationMillis;
            return this;
        }

        public Builder withPreferences(final String preferencesName, final String preferenceKey) {
            this.preferencesName = preferencesName;
            this.preferenceKey = preferenceKey;
            return this;
        }

        public CachePolicy build() {
            return new CachePolicy(this);
        }

    }
}
