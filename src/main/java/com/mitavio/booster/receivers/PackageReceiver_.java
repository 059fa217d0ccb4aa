/*
 * Final PackageReceiver subclass that sets the application instance before each broadcast is
 * handled.
 */
package com.mitavio.booster.receivers;

import android.content.Context;
import android.content.Intent;

import com.mitavio.booster.MainApplication_;

public final class PackageReceiver_
    extends PackageReceiver
{


    private void init_(Context context) {
        mMainApp = MainApplication_.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first so that the inherited onReceive finds mMainApp already set.
        init_(context);
        super.onReceive(context, intent);
    }

}
