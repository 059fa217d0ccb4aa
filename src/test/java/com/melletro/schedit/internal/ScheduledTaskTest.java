package com.melletro.schedit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melletro.schedit.ScheditSDK;
import com.melletro.schedit.Task;
import com.melletro.schedit.TaskRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduledTaskTest {

    public static class CountingTask extends TaskRunnable {
        static int runs;

        @Override
        public void run(Context context) {
            runs++;
        }
    }

    @Test
    public void scheduledTaskRunsWhenItsAlarmFiresAndAgainAfterBoot() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        ScheditSDK.init(app);
        ScheditSDK.getInstance().scheduleTask(Task.builder()
                .identifier(7)
                .taskRunnable(CountingTask.class)
                .executionMode(Task.EXECUTE_REPEAT)
                .elapseTime(5000)
                .repeatTime(60000L)
                .build());

        fireNextAlarm(app, alarms);
        assertEquals(1, CountingTask.runs);

        // a reboot drops every alarm; the boot broadcast sets them again from the stored tasks
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        fireNextAlarm(app, alarms);
        assertEquals(2, CountingTask.runs);
    }

    private static void fireNextAlarm(Application app, ShadowAlarmManager alarms) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("no alarm scheduled", alarm);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // the receiver hands the task to TaskRunnerService: run the intent it started
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("TaskRunnerService not started", started);
        Robolectric.buildService(TaskRunnerService.class, started).create().get().onHandleIntent(started);
    }
}
