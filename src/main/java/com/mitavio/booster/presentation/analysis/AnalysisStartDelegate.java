/*
 * Maps the query callbacks for starting an analysis onto the activity: start resets it, progress
 * hands the bundle to data preparation, and completion hands it to view setup.
 */
package com.mitavio.booster.presentation.analysis;

import android.os.Bundle;

public class AnalysisStartDelegate extends BaseAnalysisDelegate {
    public AnalysisStartDelegate(final AnalysisActivity activity) {
        super(activity);
    }

    @Override
    public void onStart() {
        activity.onReset();
    }

    @Override
    public void onProgress(final Bundle cache) {
        activity.onPrepareData(cache);
    }

    @Override
    public void onComplete(final Bundle cache) {
        activity.onSetupViews(cache);
    }
}
