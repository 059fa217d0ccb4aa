/*
 * Each test starts from the state a fresh install leaves and changes only what it needs, such as
 * the first-run flag, before launching. Screens are walked by clicking real views;
 * AppDriver.settle lets posted work run, and AppDriver.follow gives the activity the current one
 * led to. The crash test also waits on other threads: it polls with short sleeps, and it stops
 * System.exit with a temporary security manager, which it restores in a finally block.
 */
package com.mitavio.booster.presentation.application;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.CrashActivity;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.presentation.loading.LoadingActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.onBoarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How the app starts: splash, onboarding and the storage permission on a fresh install, the main
 * screen on later starts, and the crash screen after a crash.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStartTest {

    @Test
    public void freshInstallGoesThroughOnboardingAndPermissionToMain() throws Exception {
        Activity onboarding = AppDriver.launch();
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        AppDriver.picture(onboarding, "OnBoardingActivity");

        // Next is clicked twice, with posted work settled after each click, before the permission
        // screen is expected.
        onboarding.findViewById(R.id.btn_next).performClick();
        AppDriver.settle();
        onboarding.findViewById(R.id.btn_next).performClick();
        AppDriver.settle();
        Activity permissions = AppDriver.follow(onboarding);
        assertEquals(RequestPermissionsActivity.class, permissions.getClass());
        AppDriver.picture(permissions, "RequestPermissionsActivity");

        // The user allows storage in the system dialog that Dexter opens.
        AppDriver.grantStorage();
        permissions.findViewById(R.id.btn_ok).performClick();
        AppDriver.settle();
        // Dexter starts its own activity from the application context. The intent is therefore
        // taken from the application's started-activity queue and started by hand, so the request
        // can complete.
        Intent dexter = shadowOf(AppDriver.app()).getNextStartedActivity();
        AppDriver.start(dexter);
        assertEquals(MainActivity.class, AppDriver.follow(permissions).getClass());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // Clearing the first-run flag is the only thing that separates this start from the fresh
        // install above.
        AppDriver.app().getAppComponent().getInstalledAppStorage().setFirstRun(false);
        Activity shown = AppDriver.launch();
        assertEquals(MainActivity.class, shown.getClass());
    }

    @Test
    public void crashShowsCrashScreenWhichSchedulesTheRelaunch() throws Exception {
        Activity loading = AppDriver.start(new Intent(AppDriver.app(), LoadingActivity.class));
        // Calls the default handler in place after the app's start, as a crash on this thread
        // would, without throwing anything through the test.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("crash"));
        Intent crash = null;
        // Polls up to 50 times at 20 ms, about one second, because the crash screen can be started
        // after the handler returns.
        for (int i = 0; i < 50 && crash == null; i++) {
            Thread.sleep(20);
            crash = shadowOf(AppDriver.app()).getNextStartedActivity();
        }
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
        // The activity that was open at the crash must be finishing once the crash screen is on
        // its way.
        assertTrue(loading.isFinishing());

        // The crash screen's OK schedules the relaunch, then ends the process; the test keeps its
        // JVM by refusing the exit.
        Activity crashScreen = AppDriver.start(crash);
        AlertDialog dialog = null;
        // Waits up to 150 times at 20 ms, about three seconds, for the crash screen's dialog to be
        // both created and showing.
        for (int i = 0; i < 150 && (dialog == null || !dialog.isShowing()); i++) {
            Thread.sleep(20);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        SecurityManager previous = System.getSecurityManager();
        final CountDownLatch exitRefused = new CountDownLatch(1);
        // Only checkExit throws. checkPermission is overridden to allow everything else, so the
        // rest of the test still runs, including putting the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) {
                exitRefused.countDown();
                throw new SecurityException("exit " + status);
            }

            @Override public void checkPermission(Permission permission) {
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The click runs on the dialog's own thread; the guard stays until its exit is refused.
            assertTrue(exitRefused.await(5, TimeUnit.SECONDS));
            ShadowAlarmManager alarms = shadowOf((AlarmManager) crashScreen.getSystemService(Context.ALARM_SERVICE));
            // The scheduled alarm holds a PendingIntent, and its saved intent is what the system
            // would start when the alarm fires.
            Intent relaunch = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
            assertEquals(LoadingActivity.class.getName(), relaunch.getComponent().getClassName());
        } finally {
            // Restored whether or not the assertions passed, so later tests in the same JVM can
            // exit and set managers normally.
            System.setSecurityManager(previous);
        }
    }
}
