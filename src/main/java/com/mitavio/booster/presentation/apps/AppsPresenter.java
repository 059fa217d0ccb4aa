/*
 * Presenter for the apps screen: it holds the current app list, sorts it in place and pushes it to
 * an AppsView, and loads one icon per row on request. startLoading shows the loading state and
 * starts the cleaner. onAppsLoaded is the step that hides the loading state again, sorting a
 * non-empty list by the stored option or showing the empty state otherwise. Sort option and
 * direction carry over from one load to the next. Every view call assumes setView has already run.
 */
package com.mitavio.booster.presentation.apps;

import android.os.Build;

import com.mitavio.booster.core.base.Startable;
import com.mitavio.booster.domain.app.AppIconUseCase;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.domain.model.AppIcon;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppsPresenter extends ProgressPresenter<AppsPresenter.AppsView> {

    private final Startable cleaner;
    private final CallScheduler executor;
    private final AppIconUseCase iconLoader;
    /**
     * Starts empty so setView can show an empty list before any load; onAppsLoaded replaces the
     * reference with the caller's list, which sortBy and toggleSortOrder then reorder in place.
     */
    private List<App> apps = new ArrayList<>();
    private int sortOption;
    /**
     * Direction flag handed to every comparator; toggleSortOrder flips it without sorting again.
     */
    private boolean sortDescending;

    public AppsPresenter(Startable cacheCleaner, CallScheduler executor, AppIconUseCase useCase) {
        this.cleaner = cacheCleaner;
        this.iconLoader = useCase;
        this.executor = executor;
        // default sort option: 2 from Lollipop on, 0 before
        sortOption = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 2 : 0;
        sortDescending = false;
    }

    @Override
    public void setView(AppsView view) {
        super.setView(view);
        getView().showApps(apps);

    }

    /**
     * Sorts the whole list again with the new option and the current direction, and returns the
     * direction unchanged so the caller can keep its order indicator in step.
     */
    public boolean sortBy(int sortOption) {
        this.sortOption = sortOption;
        Collections.sort(apps, new App.AppComparator(sortOption, sortDescending));
        getView().showSortedApps(apps);
        return sortDescending;
    }

    public boolean toggleSortOrder() {
        sortDescending = !sortDescending;
        // Reversing an already sorted list gives the opposite order without a new comparator; this
        // relies on the list being sorted by the current option, which sortBy and onAppsLoaded
        // ensure.
        Collections.reverse(apps);
        getView().showSortedApps(apps);
        return sortDescending;
    }

    public void startLoading() {
        getView().showLoading();
        clearCache();
    }

    public void clearCache() {
        cleaner.start();
    }

    /**
     * A null list fails at isEmpty.
     */
    public void onAppsLoaded(List<App> apps) {
        this.apps = apps;
        if (!this.apps.isEmpty()) {
            // sortBy already sends showSortedApps, so a non-empty load reaches the view twice:
            // sorted, then again through showApps.
            sortBy(sortOption);
            getView().showApps(this.apps);
            getView().hideLoading();
        } else {
            getView().hideLoading();
            getView().showEmptyState();
        }

    }

    public void loadAppIcon(final String appPackage, final int position) {
        executor.schedule(iconLoader.toObservable(new AppIconUseCase.Params(appPackage)), new PostSubscriber<AppIcon>() {
            // Keeps the last icon emitted so it is shown once, on completion; a stream that
            // completes without emitting shows nothing for that position.
            private AppIcon icon;

            @Override
            public void onNext(AppIcon appIcon) {
                setIcon(appIcon);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (icon != null) {
                    getView().showAppIcon(icon, position);
                }
            }

            public void setIcon(AppIcon icon) {
                super.onNext(icon);
                this.icon = icon;
            }
        });
    }

    /**
     * showAppIcon receives the position passed to loadAppIcon, so the view can update that row.
     */
    public interface AppsView extends Presenter.View {
        void showApps(List<App> apps);

        void showSortedApps(List<App> apps);

        void showLoading();

        void hideLoading();

        void showEmptyState();

        void showAppIcon(AppIcon appIcon, int position);
    }
}
