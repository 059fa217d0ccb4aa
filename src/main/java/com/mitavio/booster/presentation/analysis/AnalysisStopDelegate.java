/*
 * Maps the query callbacks for stopping an analysis onto the activity: start reports that data was
 * refreshed, progress passes the bundle to listener setup, and completion passes it to state
 * restoration.
 */
package com.mitavio.booster.presentation.analysis;

import android.os.Bundle;

public class AnalysisStopDelegate extends BaseAnalysisDelegate{

    public AnalysisStopDelegate(final AnalysisActivity activity) {
        super(activity);
    }

    @Override
    public void onStart() {
        activity.onDataRefreshed();
    }

    @Override
    public void onProgress(final Bundle bundle) {
        activity.onSetupListeners(bundle);
    }

    @Override
    public void onComplete(final Bundle bundle) {
        activity.onRestoreState(bundle);
    }
}
