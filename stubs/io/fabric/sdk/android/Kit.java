// Stand-in for Fabric (io.fabric.sdk.android.Kit): the base of a Fabric kit such as Crashlytics. Fabric.with
// runs each kit's initialization.
package io.fabric.sdk.android;

public abstract class Kit<Result> {

    /** The kit's initialization. The real Fabric runs it on a background executor; here it runs in with(..). */
    protected abstract Result doInBackground();
}
