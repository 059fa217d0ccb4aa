/*
 * Process-wide singleton that counts app sessions and launches in AppPreferences, once per
 * process. init uses the stored session count and first-run flag to pick one of three cases: a
 * fresh install, an install with no session count, or a normal launch. A normal launch more than
 * Durations.fiveMinutes after the last session counts as a new session and resets all
 * NewSessionStore flags. The getters read stored values, so they rely on init having injected
 * storage.
 */
package com.mitavio.booster.session;

import com.mitavio.booster.Durations;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.AppPreferences;

import java.util.concurrent.TimeUnit;

public class SessionTracker {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long TEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(10);

    protected AppPreferences storage;

    protected NewSessionStore sessionPreferences;

    private boolean initialized;

    private SessionTracker() {

    }

    private static class SingletonHolder {
        private static final SessionTracker INSTANCE = new SessionTracker();
    }

    public static SessionTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(MainApplication application) {
        if (!initialized) {
            initialized = true;
            application.getAppComponent().inject(this);

            long now = System.currentTimeMillis();

            // Initialization
            if (storage.getSessionCount() == 0 && storage.isFirstRun()) {
                storage.setFirstSessionTimestamp(now);
                storage.setSessionCount(storage.getSessionCount() + 1);
                storage.setLastSessionTimestamp(now);
                storage.setOriginalVersionName("3.5.6");
            } else if (storage.getSessionCount() == 0 && !storage.isFirstRun()) {
                // Zero count without first run: values are seeded as 100 sessions with a first
                // session ten days back, so getDaysSinceInstall returns 10 right away.
                storage.setSessionCount(100L);
                storage.setLastSessionTimestamp(now);
                storage.setFirstSessionTimestamp(now - TEN_DAYS_MILLIS);
            } else {

                // The last-session time only moves when a new session starts, so launches inside
                // the window measure the gap from that session's start.
                if ((now - storage.getLastSessionTimestamp()) > Durations.fiveMinutes) {
                    storage.setSessionCount(storage.getSessionCount() + 1);
                    storage.setLastSessionTimestamp(now);
                    // NewSessionStore.init must come before resetSessions, since its preferences
                    // need the context that init saves.
                    sessionPreferences.init(application);
                    sessionPreferences.resetSessions();
                }

                storage.setRawSessionCount(storage.getRawSessionCount() + 1);
            }

        }
    }

    public long getLaunchCount() {
        return storage.getRawSessionCount();
    }

    public long getDaysSinceInstall() {
        long firstSession = storage.getFirstSessionTimestamp();
        long lastSession = storage.getLastSessionTimestamp();
        // Whole days rounded down: sessions 47 hours apart give 1.
        return (lastSession - firstSession) / DAY_MILLIS;
    }
}
