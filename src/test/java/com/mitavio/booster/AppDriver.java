package com.mitavio.booster;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.adapter.CardAdapter;
import com.mitavio.booster.presentation.main.fragments.CardItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app the way a user does: from the launcher, through the screens it opens.
 */
public final class AppDriver {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private AppDriver() {
    }

    public static MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the app from the launcher icon and follows the screens it opens until one stays. */
    public static Activity launch() {
        Application app = app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(launch));
    }

    /** A returning user who granted storage: the launcher leads to the main screen. */
    public static MainActivity openMain() {
        returningUser();
        return (MainActivity) launch();
    }

    /** The user granted storage and has run the app before. */
    public static void returningUser() {
        grantStorage();
        app().getAppComponent().getInstalledAppStorage().setFirstRun(false);
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Gives the installed package a launcher activity, PACKAGE.Main. */
    public static void addLauncher(String packageName) {
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /**
     * The next start the app asked of the given service, as the system would deliver it; binds
     * (recorded as starts without action) and other services are passed over. Null when none is left.
     */
    public static Intent nextStart(Class<? extends Service> type) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (intent.getAction() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Lets background work and the main looper run until done says so (at most 5 s). */
    public static void await(Callable<Boolean> done) throws Exception {
        boolean finished = done.call();
        for (int i = 0; i < 500 && !finished; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            finished = done.call();
        }
        assertTrue("timed out", finished);
    }

    /** Starts the activity of the intent and lets its first steps run. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(intent.toString(), e);
        }
    }

    /** The user leaves this screen for another app or screen: it pauses and stops. */
    public static void leave(Activity activity) {
        CONTROLLERS.get(activity).pause().stop();
        settle();
    }

    /** The user comes back to this screen: it restarts and resumes. */
    public static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).restart().resume();
        settle();
    }

    /** Opens the activities that the given one started, as the system would, until one stays. */
    public static Activity follow(Activity activity) {
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && !activity.isFinishing()) {
                // The splash waits a second on a background scheduler before it moves on.
                sleep(1500);
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lets the posted work and the delays of the next few seconds run. */
    public static void settle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Scrolls the dashboard to the given card. */
    public static void scrollTo(MainActivity main, Object card) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        List<CardItem> items = ((CardAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCard() == card) {
                list.scrollToPosition(i);
            }
        }
        settle();
    }

    /** The dashboard card of the given type, or null when the dashboard does not show it. */
    public static <T> T card(MainActivity main, Class<T> type) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        CardAdapter adapter = (CardAdapter) list.getAdapter();
        for (CardItem item : adapter.getItems()) {
            if (type.isInstance(item.getCard())) {
                return type.cast(item.getCard());
            }
        }
        return null;
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes a picture of the activity's window to target/screens/NAME.png. */
    public static File picture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
