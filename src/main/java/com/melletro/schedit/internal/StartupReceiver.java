/*
 * Initializes the SDK when a broadcast arrives, because the process may be fresh, and then re-arms
 * the persisted tasks.
 */
package com.melletro.schedit.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melletro.schedit.ScheditSDK;

public class StartupReceiver extends BroadcastReceiver 
{

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		ScheditSDK.init(context);
		TaskManager tm = ScheditSDK.getInstance().getTaskManager();
		tm.rescheduleAfterReboot();
	}

}
