package com.melletro.schedit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melletro.schedit.Task;

/**
 * A receiver for the schedit project which responds to the by daemon called alarms
 * This {@link BroadcastReceiver} creates the {@link TaskRunnerService} service with an {@link
 * Intent} which was set in the {@link TaskScheduler#doSchedule(Context, Task, boolean)} method
 */
public class TaskWrapperReceiver extends BroadcastReceiver
{

    /**
     * extra id which is set in the {@link TaskScheduler#doSchedule(Context, Task, boolean)} method
     */
    public static final String EXTRA_TASK = "task";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Unparcelling or service-start failures are printed and the alarm is not retried.
        try
        {
            // The work is handed to the service because onReceive runs on the main thread. A
            // missing extra yields null, which the service ignores.
            final Task task = intent.getParcelableExtra(EXTRA_TASK);
            TaskRunnerService.startActionRunTask(context, task);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
