package com.mitavio.booster.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.mitavio.booster.AppDriver;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.storage.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The support service's hourly check, as the app schedules it at its start: it scans for junk and
 * reminds the user to clean when the score falls under the excellent threshold (80).
 */
@RunWith(RobolectricTestRunner.class)
public class SupportServiceTest {

    @Before
    public void smallPhone() {
        // A 32 MiB disk with 8 MiB in use: 1 MiB of junk brings the score to about 54.
        for (File disk : new File[]{Environment.getDataDirectory(), Environment.getExternalStorageDirectory()}) {
            ShadowStatFs.registerStats(disk, 8192, 6144, 6144);
        }
        // A memory check left its figure, which the sticky notification shows with the score;
        // without it the notification would measure the memory, which Robolectric cannot.
        new AppPreferences(AppDriver.app()).setLastMemory(50f);
        AppDriver.grantStorage();
    }

    @Test
    public void junkUnderTheThresholdPostsTheReminderThatOpensTheJunkScreen() throws Exception {
        File residue = new File(Environment.getExternalStorageDirectory(), "Android/data/com.gone.app/cache");
        residue.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(residue, "thumbs.tmp"))) {
            out.write(new byte[1 << 20]);
        }

        Notification reminder = runHourlyCheck();

        assertNotNull(reminder);
        assertEquals("Your phone needs a boost", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(JunkActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noJunkPostsNoReminder() throws Exception {
        assertNull(runHourlyCheck());
    }

    /** Fires the check alarm the app set at its start and returns the reminder it posted, if any. */
    private static Notification runHourlyCheck() throws Exception {
        StartedServices.run();
        AlarmManager alarms = (AlarmManager) AppDriver.app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (fired.getComponent().getClassName().equals(SupportService.class.getName())) {
                assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
                AppDriver.app().startService(fired);
            }
        }
        NotificationManager notifications =
                (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The scan runs on a worker thread; its score goes to the sticky notification's service,
        // which stores it, and to the check on the main thread.
        AppPreferences preferences = new AppPreferences(AppDriver.app());
        for (int i = 0; i < 500 && preferences.getLastPerformance() == -1; i++) {
            StartedServices.run();
            Thread.sleep(20);
        }
        assertNotEquals("the scan reported no score", -1, preferences.getLastPerformance(), 0);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(notifications).getNotification(SupportService.REMINDER_NOTIFICATION_ID);
    }
}
