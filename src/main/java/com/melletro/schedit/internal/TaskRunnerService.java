package com.melletro.schedit.internal;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melletro.schedit.ScheditSDK;
import com.melletro.schedit.Task;

/**
 * A service for the schedit project which executes the set Runnable with specified parameters
 * This {@link IntentService} is been called by the {@link TaskWrapperReceiver}
 */
@SuppressLint("Registered")
public class TaskRunnerService extends IntentService
{

    /**
     * action id to which the TaskRunnerService responds
     */
    private static final String ACTION_RUN_TASK = "com.melletro.schedit.internal.action.RUN_TASK";
    /**
     * extra id to which the TaskRunnerService responds
     */
    private static final String EXTRA_TASK = "com.melletro.schedit.internal.extra.TASK";

    /**
     * Starts this service to perform action run task with the given parameters. If the
     * service is already performing a task this action will be queued.
     * 
     * @param context
     *            the application context
     * @param task
     *            the task to run
     */
    public static void startActionRunTask(Context context, Task task)
    {
        Intent intent = new Intent(context, TaskRunnerService.class);
        intent.setAction(ACTION_RUN_TASK);
        // The task travels as a Parcelable extra, so the service works on its own unparcelled
        // copy.
        intent.putExtra(EXTRA_TASK, task);
        context.startService(intent);
    }

    /**
     * <h1>TaskRunnerService constructor responsible for setting the service name</h1>
     */
    public TaskRunnerService()
    {
        super("TaskRunnerService");
    }

    /**
     * IntentService handles intents one at a time on a worker thread, so queued tasks run
     * sequentially.
     */
    @Override
    protected void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            final String action = intent.getAction();
            if (ACTION_RUN_TASK.equals(action))
            {
                final Task task = intent.getParcelableExtra(EXTRA_TASK);
                handleActionRunTask(this, task);
            }
        }
    }

    /**
     * <h1>Runs the task.</h1>
     * 
     * @param context
     *            the application context
     * @param task
     *            the task, which should get started
     */
    private void handleActionRunTask(Context context, Task task)
    {
        if ((context != null) && (task != null))
        {
            TaskRunner.run(context, task);
            // Any mode other than EXECUTE_REPEAT counts as run-once and is dropped from stored
            // state.
            if (task.executionMode() == Task.EXECUTE_REPEAT)
            {
                // Passing true makes doSchedule unbox repeatTime, so repeating tasks need a
                // non-null repeatTime.
                TaskScheduler.doSchedule(context, task, true);
            }
            else
            {
                ScheditSDK.getInstance().removeTask(task);
            }
        }
    }
}
