/*
 * Keeps the scheduled tasks in a map keyed by identifier and stores them as a parcelable list in a
 * private Bundle file. The constructor loads that file, and each schedule or remove saves the
 * whole map again.
 */
package com.melletro.schedit.internal;

import android.content.Context;
import android.os.Bundle;

import com.melletro.schedit.Task;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskManager 
{
	private final Context mContext;
	private final HashMap<Integer, Task> mTasks = new HashMap<>();
	
	private static final String FILENAME = "task_manager.dat";
	private static final String BUNDLE_TASKS = "tasks";

	
	public TaskManager(Context context)
	{
		mContext = context;
		loadCurrentState();
	}
	
	// --------------- PUBLIC API ---------------------
	
	public void scheduleTask(Task t)
	{
		if (t != null)
		{
			// A Task with an existing identifier replaces the earlier entry.
			mTasks.put(t.identifier(), t);
			TaskScheduler.doSchedule(mContext, t);
			saveCurrentState();
		}
	}
	
	public void removeTask(Task t)
	{
		if (t != null)
		{
			// Matches by identifier only, so any Task with the same identifier removes the entry.
			mTasks.remove(Integer.valueOf(t.identifier()));
			saveCurrentState();
		}
	}
	
	// ---------------- INTERNAL ---------------------
	
	void loadCurrentState()
	{
		PersistentBundle pb = new PersistentBundle(mContext);
		Bundle bundle = pb.load(FILENAME);
		
		if (bundle != null)
		{
			try 
			{
				if (bundle.containsKey(BUNDLE_TASKS))
				{
					// The loaded list replaces the whole map; a missing key leaves the map empty.
					ArrayList<Task> tasks = bundle.getParcelableArrayList(BUNDLE_TASKS);
					tasksFromArrayList(tasks);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	void saveCurrentState()
	{
		PersistentBundle pb = new PersistentBundle(mContext);
		ArrayList<Task> tasks = tasksToArrayList();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(BUNDLE_TASKS, tasks);
		pb.save(FILENAME, bundle);
	}
	
	void rescheduleAfterReboot()
	{
		for (Task t : mTasks.values())
		{
			// Boolean.TRUE.equals treats a null flag as false.
			if (Boolean.TRUE.equals(t.executeAfterReboot()))
			{
				// run immediately
				TaskRunner.run(mContext, t);
			}
			
			// reschedule task after reboot
			TaskScheduler.doSchedule(mContext, t);
		}
	}
	
	ArrayList<Task> tasksToArrayList()
	{
		ArrayList<Task> tasks = new ArrayList<>();
		for (Task t : mTasks.values())
			tasks.add(t);

		return tasks;
	}
	
	void tasksFromArrayList(ArrayList<Task> tasks)
	{
		// Clearing first drops any entries from before; later duplicate identifiers overwrite
		// earlier ones.
		mTasks.clear();

		for (Task t : tasks)
		{
			mTasks.put(t.identifier(), t);
		}
	}
}
