package com.melletro.schedit;

import android.content.Context;

/**
 * Derive from this abstract class to implement an arbitrary user defined 
 * task which can be scheduled by the ScheditSDK.
 */
public abstract class TaskRunnable 
{
	/**
	 * A new instance is created by reflection for every run, so subclasses need an accessible
	 * no-argument constructor.
	 */
	public abstract void run(Context context);
}
