/*
 * Shared base for the analysis callback delegates: it keeps the activity that subclasses call
 * into, plus a LocalReceiver that is registered on start and unregistered on stop.
 */
package com.mitavio.booster.presentation.analysis;

import android.content.Context;

import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;

public abstract class BaseAnalysisDelegate implements QueryCallbacks {
    final AnalysisActivity activity;
    private LocalReceiver delegate;

    BaseAnalysisDelegate(final AnalysisActivity activity) {
        this.activity = activity;
    }

    /**
     * Must be called before start or stop, because delegate stays null until it is set.
     */
    public void setDelegate(final LocalReceiver delegate) {
        this.delegate = delegate;
    }

    public void start(final Context context) {
        delegate.register(context);
    }

    public void stop(final Context context) {
        delegate.unregister(context);
    }
}
