package com.mitavio.booster;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.presentation.application.ForegroundTracker;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.squareup.picasso.Picasso;
import com.lordavio.analytics.Analytics;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

/**
 * The app as Robolectric runs it: one JVM holds many tests, each with a new Application, while a
 * device process holds one. Process-wide state that the app installs once per process is cleared
 * first, so each test starts like a new process. The JVM's XML parser is made namespace-aware
 * as Android's is.
 */
public class TestMainApplication extends MainApplication {

    static {
        System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
    }

    @Override
    public void onCreate() {
        clearStatic(Picasso.class, "singleton");
        clearStatic(ForegroundTracker.class, "instance");
        clearStatic(com.karumi.dexter.Dexter.class, "instance");
        clearStatic(EventBus.class, "defaultInstance");
        clearStatic(FirebaseAuth.class, "instance");
        clearStatic(FirebaseDatabase.class, "instance");
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // Billing starts off (state 2) in each process, so that init sets it up for this app
        setField(BillingManager.getInstance(), "state", 2);
        setField(NewSessionStore.getInstance(), "initialized", false);
        setField(SessionTracker.getInstance(), "initialized", false);
        // A device process starts with the platform's crash handler, which ends the process; the
        // app's handler hands each crash on to it. Here it only records nothing.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override public void uncaughtException(Thread thread, Throwable throwable) {
            }
        });
        emptyStatic(Analytics.class, "trackers");
        emptyStatic(Analytics.class, "trackersByKey");
        emptyStatic(Analytics.class, "listeners");
        super.onCreate();
    }

    static void clearStatic(Class<?> type, String name) {
        setStatic(type, name, null);
    }

    static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setField(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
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
