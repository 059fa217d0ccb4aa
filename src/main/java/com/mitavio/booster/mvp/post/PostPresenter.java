/*
 * Coordinates the post screen: hides progress and shows content once the post is rendered, starts
 * the cleaner on request, and combines two progress ratios into status updates. The flow is
 * onProgressChanged storing a ratio and triggering showDeviceStatus, then updateProgress passing
 * the stored and new ratios to updateStatus.
 */
package com.mitavio.booster.mvp.post;

import com.mitavio.booster.domain.cleaner.JunkCleaner;
import com.mitavio.booster.mvp.base.BasePresenter;

public class PostPresenter extends BasePresenter<PostPresenter.PostView> {

    /**
     * Lazy, so the cleaner is only created when startLoading first calls get().
     */
    private final dagger.Lazy<JunkCleaner> postUseCase;
    /**
     * Last ratio from onProgressChanged. It starts at 0, so an updateProgress before any such call
     * reports min(0, new) = 0.
     */
    private float progress;
    private boolean started;

    public PostPresenter(dagger.Lazy<JunkCleaner> postUseCase) {
        this.postUseCase = postUseCase;
    }

    @Override
    public void setView(PostView v) {
        super.setView(v);
        // Calls back into the view as soon as it is attached. The view's fields must be usable at
        // this point.
        v.injectComponent();
    }

    public void onPostLoaded() {
        getView().hideProgress();
        getView().showContent();
    }

    public void startLoading() {
        started = true;
        postUseCase.get().startCleaning(true, false);
    }

    public void onProgressChanged(float progress) {
        this.progress = progress;
        getView().showDeviceStatus();
    }

    public void updateProgress(float newProgress) {
        getView().updateStatus(this.progress, newProgress);
    }

    public interface PostView extends BaseView {

        void injectComponent();

        void hideProgress();

        void showContent();

        void showDeviceStatus();

        void updateStatus(float oldProgress, float newProgress);
    }
}
