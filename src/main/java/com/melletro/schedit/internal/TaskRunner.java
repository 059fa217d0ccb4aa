/*
 * Creates a new instance of the task's runnable class through its no-argument constructor on every
 * run, then calls run. Any exception is printed and swallowed, so the caller carries on.
 */
package com.melletro.schedit.internal;

import android.content.Context;

import com.melletro.schedit.Task;
import com.melletro.schedit.TaskRunnable;

class TaskRunner
{
	public static void run(Context context, Task task)
	{
		try 
		{
			@SuppressWarnings("unchecked")
			Class<? extends TaskRunnable> taskClass = (Class<? extends TaskRunnable>) task.taskRunnable();

			TaskRunnable taskInterface = taskClass.newInstance();

			taskInterface.run(context);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}		
	}
}
