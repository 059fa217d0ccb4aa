// Stand-in for com.google.firebase.FirebaseApp (firebase-common 10/11): the process-wide registry of
// Firebase apps; initializeApp(Context) creates the default app around the application context (no
// google-services options are read: nothing here talks to a Firebase project).
// One difference: the real getInstance() throws IllegalStateException when the default app does not
// exist, which on a device never happens because the library's FirebaseInitProvider creates it
// before Application.onCreate. No such provider runs here (Robolectric does not start manifest
// providers), so getInstance() returns null until initializeApp is called; the app's own null check
// then initializes it, reaching the state a device has.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> INSTANCES = new LinkedHashMap<>();

    private final String name;
    private final Context applicationContext;

    private FirebaseApp(String name, Context applicationContext) {
        this.name = name;
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp getInstance() {
        synchronized (INSTANCES) {
            return INSTANCES.get(DEFAULT_APP_NAME);
        }
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (INSTANCES) {
            return new ArrayList<>(INSTANCES.values());
        }
    }

    /** Returns the existing default app if there is one, else creates it. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                Context appContext = context.getApplicationContext();
                app = new FirebaseApp(DEFAULT_APP_NAME, appContext != null ? appContext : context);
                INSTANCES.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public String toString() {
        return "FirebaseApp{" + name + "}";
    }
}
