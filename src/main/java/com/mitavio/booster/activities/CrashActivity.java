/*
 * Shows a crash dialog that cannot be cancelled and, once the user confirms it, schedules
 * LoadingActivity to start about 100 ms later and ends the current process. onCreate sets the
 * layout, keeps outside touches from finishing the activity and then starts a separate thread.
 * That thread prepares its own Looper, shows the dialog and loops, so the dialog's button callback
 * is delivered on that thread rather than the main one.
 */
package com.mitavio.booster.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.loading.LoadingActivity;

public class CrashActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedIntanceState) {
        super.onCreate(savedIntanceState);
        setContentView(R.layout.activity_crash);
        setFinishOnTouchOutside(false);
        showCrashDialog();
    }

    private void showCrashDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        final Context crashActivity = this;
        Thread dialogThread = new Thread() {
            @Override
            public void run() {
                // Showing the dialog needs a Looper on this thread; Looper.loop below blocks the
                // thread and dispatches the dialog's events until the process ends.
                Looper.prepare();
                builder.setTitle(R.string.crash_dialog_title);
                builder.setMessage(R.string.crash_dialog_message);
                builder.create();
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(crashActivity, LoadingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // CLEAR_TASK and TASK_ON_HOME exist only from API level 11, so older
                        // devices get NEW_TASK alone, and the relaunch then starts without
                        // clearing the existing task.
                        if (Build.VERSION.SDK_INT >= 11) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                        }

                        // Relaunch the app shortly after this process is killed
                        PendingIntent pendingIntent = PendingIntent.getActivity(crashActivity, 0, intent, intent
                                .getFlags());
                        // RTC uses wall-clock time and does not wake the device; the alarm is set
                        // for 100 ms after the current time.
                        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        manager.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                                pendingIntent);
                        // The alarm is already registered with the system, so it still fires after
                        // this process is killed.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(10);
                    }
                });
                builder.show();
                Looper.loop();
            }
        };
        dialogThread.start();
    }
}
