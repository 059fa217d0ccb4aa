/*
 * A presenter for progress views whose start, stop and destroy callbacks do nothing and that keeps
 * no state of its own.
 */
package com.mitavio.booster.presentation.progress;

import com.lordavio.mvp.presenter.Presenter;

public class ProgressPresenter<T extends Presenter.View> extends Presenter<T> {

    @Override
    public void onStart() {
        // empty
    }

    @Override
    public void onStop() {
        // empty
    }

    @Override
    public void onDestroy() {
        // empty
    }
}
