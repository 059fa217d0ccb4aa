package com.melletro.schedit.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.melletro.schedit.Task;

class TaskScheduler
{

    /**
     * <h1>Uses the AlarmManager to schedule a broadcast, which is received by the BroadCast
     * receiver.</h1>
     * 
     * @see #doSchedule(Context, Task, boolean)
     * @param context
     *            the application context
     * @param task
     *            the task, which should be scheduled
     */
    public static void doSchedule(Context context, Task task)
    {
        doSchedule(context, task, false);
    }

    /**
     * <h1>Uses the AlarmManager to schedule a broadcast, which is received by the BroadCast
     * receiver.</h1>
     * 
     * @param context
     *            the application context
     * @param task
     *            the task, which should be scheduled
     * @param repeat
     *            defines if the repeatTime or the elapseTime should be taken
     */
    public static void doSchedule(Context context, Task task, boolean repeat)
    {
        if ((context != null) && (task != null))
        {
            Intent intent = new Intent(context, TaskWrapperReceiver.class);
            intent.putExtra(TaskWrapperReceiver.EXTRA_TASK, task);
            // The identifier is the request code, and FLAG_UPDATE_CURRENT replaces the extras.
            // Scheduling the same identifier again replaces its pending alarm instead of adding
            // another.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, task.identifier(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (alarm != null)
            {
                // Unboxing a null repeatTime throws when repeat is true.
                final long time = repeat ? task.repeatTime() : task.elapseTime();
                // The delay is relative to the wall clock now, and RTC_WAKEUP wakes the device.
                // For example, an elapseTime of 5000 fires about five seconds later.
                alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + time, alarmIntent);
            }
        }
    }
}
