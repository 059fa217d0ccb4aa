/*
 * On every broadcast it receives, opens RequestPermissionsActivity from the fragment given at
 * construction and asks for a result. createIntentFilter supplies the single action to register
 * for, and onReceive does not check the action itself.
 */
package com.mitavio.booster.presentation.main.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;

public class PermissionRequestReceiver extends BroadcastReceiver {

    private Fragment fragment;

    public PermissionRequestReceiver(Fragment fragment) {
        this.fragment = fragment;
    }

    public static IntentFilter createIntentFilter() {
        return new IntentFilter("com.mitavio.booster.presentation.main.action.ACTION_REQUEST_PERMISSION");

    }
    @Override
    public void onReceive(Context context, Intent intent) {

        // Create intent
        Intent permissionsIntent = new Intent(context, RequestPermissionsActivity.class);

        // Start the permissions screen for a result
        fragment.startActivityForResult(permissionsIntent, 1001);
    }
}
