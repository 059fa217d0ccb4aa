// Stand-in for Fabric (io.fabric.sdk.android.Kit): the base of a Fabric kit such as Crashlytics. Fabric.with
// gives each kit the application context and runs its initialization.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit<Result> {

    private Context context;

    void attach(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Runs first; a kit that returns false is not initialized. */
    protected boolean onPreExecute() {
        return true;
    }

    /** The kit's initialization. The real Fabric runs it on a background executor; here it runs in with(..). */
    protected abstract Result doInBackground();
}
