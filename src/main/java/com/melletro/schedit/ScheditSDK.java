/*
 * Process-wide singleton created lazily by the holder class. init() creates the TaskManager at
 * most once, under a lock on the instance. scheduleTask, removeTask and getTaskManager rely on
 * init() having run first.
 */
package com.melletro.schedit;

import android.content.Context;

import com.melletro.schedit.internal.TaskManager;

public class ScheditSDK
{
	private TaskManager mTaskManager;

	private static class Instance {
		private static final ScheditSDK mInstance = new ScheditSDK();
	}

	public static ScheditSDK getInstance()
	{
		return Instance.mInstance;
	}

	public static void init(Context context)
	{
		synchronized (Instance.mInstance)
		{
			if (Instance.mInstance.mTaskManager == null)
			{
				Instance.mInstance.mTaskManager = new TaskManager(context);
			}
		}
	}

	public void scheduleTask(Task t)
	{
		mTaskManager.scheduleTask(t);
	}

	public void removeTask(Task t)
	{
		mTaskManager.removeTask(t);
	}

	public TaskManager getTaskManager()
	{
		return mTaskManager;
	}

}
