package com.mitavio.booster.presentation.rater;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.core.junk.JunkService;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rate dialog an analysis screen offers to a user of two days who has run analyses before.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    @Test
    public void rateOpensTheStoreAndTheDialogIsNotOfferedAgain() throws Exception {
        SharedPreferences rater = AppDriver.app().getSharedPreferences("apprater", 0);
        rater.edit().putLong("date_firstlaunch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))
                .putLong("boost_count", 1).apply();
        // The junk screen binds the junk service, which the system would run.
        JunkService junkService = Robolectric.buildService(JunkService.class).create().get();
        shadowOf(AppDriver.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppDriver.app(), JunkService.class), junkService.onBind(new Intent()));
        MainActivity main = AppDriver.openMain();

        Activity junk = analyze(open(main));
        Intent offered = shadowOf(junk).getNextStartedActivity();
        assertEquals(AppRaterDialogActivity.class.getName(), offered.getComponent().getClassName());

        Activity dialog = AppDriver.start(offered);
        dialog.findViewById(R.id.btnFiveStars).performClick();
        Intent market = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.mitavio.booster"), market.getData());
        assertTrue(dialog.isFinishing());
        AppDriver.settle();

        // Neither the same screen nor a new one offers it again.
        assertNull(shadowOf(analyze(junk)).getNextStartedActivity());
        assertTrue(rater.getBoolean("dontshowagain", false));
        assertNull(shadowOf(analyze(open(main))).getNextStartedActivity());
        assertEquals(4, rater.getLong("boost_count", 0));
    }

    /** Opens the junk screen as the dashboard's junk card does. */
    private static Activity open(MainActivity main) {
        return AppDriver.start(JunkActivity.createIntent(main, false, false));
    }

    /** Taps the junk screen's button, which runs the rating check. */
    private static Activity analyze(Activity junk) throws Exception {
        long count = AppDriver.app().getSharedPreferences("apprater", 0).getLong("boost_count", 0);
        junk.findViewById(R.id.fab).performClick();
        // The rating check counts the analysis on a worker thread and answers on the main thread.
        for (int i = 0; i < 250 && AppDriver.app().getSharedPreferences("apprater", 0).getLong("boost_count", 0) == count; i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return junk;
    }
}
