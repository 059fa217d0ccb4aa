/*
 * Checks that the settings switch for the system monitor notification both clears and reposts it.
 * A returning user's performance and memory figures are stored, the main screen opens, and
 * StartedServices.run posts notification 1 with the simple bar layout. The test then opens
 * settings from the menu, finds the switch's row by its title text and taps it twice. After each
 * tap it runs the started services again, then checks the stored preference and notification 1.
 */
package com.mitavio.booster.presentation.settings;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.SettingsActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.services.StartedServices;
import com.mitavio.booster.storage.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen, opened from the main screen's menu, and the system monitor notification it
 * switches on and off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingsJobTest {

    @Test
    public void stickySwitchInSettingsCancelsAndRepostsTheNotification() throws Exception {
        // A returning user whose last scans left their figures.
        AppPreferences preferences = new AppPreferences(AppDriver.app());
        preferences.setLastPerformance(62f);
        preferences.setLastMemory(45f);
        MainActivity main = AppDriver.openMain();
        StartedServices.run();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is read back and its content view must use the simple bar layout.
        assertEquals(R.layout.notification_bar_simple, shadowOf(notifications).getNotification(1).contentView.getLayoutId());

        shadowOf(main).clickMenuItem(R.id.action_settings);
        // follow gives the screen the settings menu item led to, which must be SettingsActivity.
        Activity settings = AppDriver.follow(main);
        assertTrue(settings instanceof SettingsActivity);

        clickRow(settings, "Show system monitor");
        // The started services run again after each tap so that the switch's effect on the
        // notification happens before the checks.
        StartedServices.run();
        assertFalse(preferences.isStickyNotificationEnabled());
        assertNull(shadowOf(notifications).getNotification(1));

        clickRow(settings, "Show system monitor");
        StartedServices.run();
        assertTrue(preferences.isStickyNotificationEnabled());
        assertNotNull(shadowOf(notifications).getNotification(1));
    }

    /** Taps the row of the preference with the given title. */
    private static void clickRow(Activity activity, String title) {
        // The title text is found first. Climbing parents until one sits directly in the
        // RecyclerView gives the whole row that the list laid out, which is what gets clicked. If
        // no text matches, find returns null and the climb throws.
        View view = find(activity.getWindow().getDecorView(), title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.settle();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string; returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
