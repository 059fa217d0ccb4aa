/*
 * Holds the loading screen's logic. Its two tracking calls report through the attached view's
 * trackEvent, and its two tasks are started by calling get() on injected providers and dropping
 * the result.
 */
package com.mitavio.booster.presentation.loading;

import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.mvp.presenter.Presenter;

public class LoadingPresenter extends ProgressPresenter<LoadingPresenter.View> {

    private final AppPreferences storage;
    private final Provider cacheTask;
    private final Provider preloadTask;

    public LoadingPresenter(AppPreferences storage, Provider cacheTask, Provider preloadTask) {
        this.storage = storage;
        this.cacheTask = cacheTask;
        this.preloadTask = preloadTask;
    }

    /**
     * Reads isFirstRun just as the activity does before choosing onboarding, so the first-open
     * event fires on that same launch.
     */
    public void trackFirstOpen() {
        if (storage.isFirstRun()) {
            getView().trackEvent("app", "app_first_open");
        }
    }

    public void trackViewShown() {
        getView().trackEvent("app", "loading_view_show");
    }

    public void runCacheTask() {
        // The returned value is ignored; only the side effects of the call matter here.
        cacheTask.get();
    }

    public void runPreloadTask() {
        preloadTask.get();
    }

    public interface View extends Presenter.View {
        void trackEvent(String category, String event);
    }
}
