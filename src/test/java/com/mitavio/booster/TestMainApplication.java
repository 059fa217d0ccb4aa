package com.mitavio.booster;

import com.mitavio.booster.presentation.application.ForegroundTracker;
import com.mitavio.booster.presentation.application.MainApplication;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app as Robolectric runs it: one JVM holds many tests, each with a new Application, while a
 * device process holds one. Process-wide state that the app installs once per process is cleared
 * first, so each test starts like a new process.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        clearStatic(Picasso.class, "singleton");
        clearStatic(ForegroundTracker.class, "instance");
        super.onCreate();
    }

    static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
