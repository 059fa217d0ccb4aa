/*
 * Process-wide singleton that keeps one boolean flag per feature group in a private
 * SharedPreferences file, answering whether that group is in a new session. init must run before
 * any other method, because the preferences are reached through the Context it saves; before that,
 * reads and writes throw a NullPointerException. Integer codes map to four keys, with two codes
 * sharing a key in two cases.
 */
package com.mitavio.booster.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitavio.booster.presentation.application.MainApplication;

public final class NewSessionStore {

    private Context context;

    private boolean initialized;

    private NewSessionStore() {

    }

    /**
     * Holder idiom: the instance is created lazily, and thread-safely, when getInstance first
     * loads this class.
     */
    private static class SingletonHolder {
        private static final NewSessionStore INSTANCE = new NewSessionStore();
    }

    public static NewSessionStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only the first call injects and saves the application context; later calls change nothing,
     * even when given another application.
     */
    public void init(MainApplication application) {
        if (!initialized) {
            initialized = true;
            application.getAppComponent().inject(this);
            context = application.getApplicationContext();
        }
    }

    /**
     * Reset all checks to new session
     */
    void resetSessions() {
        // Code 0 matches no case, so the default branch sets all four flags to true.
        setNewSession(true, 0);
    }

    public boolean isNewSession(int typeCheck) {
        boolean isNewSession = false;

        // Example: codes 1 and 4 both read the memory key, so clearing the flag for 1 also clears
        // it for 4. A missing key reads as true, while a code outside 1 to 6 returns false.
        switch (typeCheck) {
            case 1:
            case 4:
                isNewSession = getPreferences().getBoolean("NEW_SESSION_MEMORY", true);
                break;
            case 2:
            case 5:
                isNewSession = getPreferences().getBoolean("NEW_SESSION_JUNK", true);
                break;
            case 3:
                isNewSession = getPreferences().getBoolean("NEW_SESSION_APPS", true);
                break;
            case 6:
                isNewSession = getPreferences().getBoolean("NEW_SESSION_WHATSAPP", true);
                break;
        }

        return isNewSession;
    }

    public void setNewSession(boolean isNewSession, int typeCheck) {
        switch (typeCheck) {
            case 1:
            case 4:
                getPreferences().edit().putBoolean("NEW_SESSION_MEMORY", isNewSession).apply();
                break;
            case 2:
            case 5:
                getPreferences().edit().putBoolean("NEW_SESSION_JUNK", isNewSession).apply();
                break;
            case 3:
                getPreferences().edit().putBoolean("NEW_SESSION_APPS", isNewSession).apply();
                break;
            case 6:
                getPreferences().edit().putBoolean("NEW_SESSION_WHATSAPP", isNewSession).apply();
                break;
            // Any unlisted code, including 0 from resetSessions, writes every key; each key is its
            // own apply, so the four writes are not one atomic commit.
            default:
                getPreferences().edit().putBoolean("NEW_SESSION_MEMORY", isNewSession).apply();
                getPreferences().edit().putBoolean("NEW_SESSION_JUNK", isNewSession).apply();
                getPreferences().edit().putBoolean("NEW_SESSION_APPS", isNewSession).apply();
                getPreferences().edit().putBoolean("NEW_SESSION_WHATSAPP", isNewSession).apply();
                break;
        }
    }

    private SharedPreferences getPreferences() {
        // Looked up on each call; apply writes to disk asynchronously, but later reads in this
        // process already see the new value.
        return context.getSharedPreferences("NewSessionPreferences", Context.MODE_PRIVATE);
    }

}
