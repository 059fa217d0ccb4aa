package com.melletro.schedit;

import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class Task implements Parcelable 
{
	/**
	 * Values of executionMode. After running, EXECUTE_REPEAT tasks are set again using repeatTime,
	 * and any other value is treated as run-once and removed.
	 */
	public static final int EXECUTE_RUN_ONCE = 0;
	public static final int EXECUTE_REPEAT = 1;
	
	protected Task() 
	{
	}
	
	/**
	 * Key of the stored task map and the alarm request code. A task with the same identifier
	 * replaces the earlier one.
	 */
	public abstract int identifier();
	
	public abstract Class<? extends TaskRunnable> taskRunnable();
	
	public abstract int executionMode();
	
	/**
	 * Delay in milliseconds from scheduling until the task runs.
	 */
	public abstract long elapseTime();
	
	/**
	 * if set, then the task periodically repeats in the given interval
	 * in milliseconds.
	 */
	@Nullable 
	public abstract Long repeatTime();
	
	/**
	 * Run the task right after device reboot.
	 */
	@Nullable 
	public abstract Boolean executeAfterReboot();

    /**
     * identifier, taskRunnable, executionMode and elapseTime are required. build throws
     * IllegalStateException if any is unset.
     */
    public static interface Builder 
    {
		Builder identifier(int id);
		Builder taskRunnable(Class<? extends TaskRunnable> t);
		Builder executionMode(int mode);
		Builder elapseTime(long time);
		Builder repeatTime(Long time);
		Builder executeAfterReboot(Boolean reboot);
		Task build();
    }

    public static Builder builder() 
    {
    	return new AutoParcel_Task.Builder();
    }
}
