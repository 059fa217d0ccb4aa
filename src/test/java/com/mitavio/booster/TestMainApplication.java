package com.mitavio.booster;

import com.mitavio.booster.presentation.application.MainApplication;
import com.squareup.picasso.Picasso;
import com.lordavio.analytics.Analytics;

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
        emptyStatic(Analytics.class, "trackers");
        emptyStatic(Analytics.class, "trackersByKey");
        emptyStatic(Analytics.class, "listeners");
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

    /** Empties a static collection or map the app fills once per process. */
    static void emptyStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof java.util.Map) {
                ((java.util.Map<?, ?>) value).clear();
            } else {
                ((java.util.Collection<?>) value).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
