/*
 * Loads the featured apps and the full app list when the presenter starts and hands both to its
 * view together. onStart combines the two use-case streams with Observable.zip into a Pair and
 * schedules the result through CallScheduler. The PostSubscriber it uses forwards each pair to
 * showApps and calls hideProgress when the stream ends. onStop and onDestroy do nothing.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.util.Pair;

import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetAllAppsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetFeaturedAppsUseCase;

import java.util.Collection;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

/**
 * Presenter responsible for providing the featured and the complete catalog apps to its view.
 */
public class CatalogPresenter extends Presenter<CatalogPresenter.CatalogView> {
    private final CallScheduler executor;
    private final GetFeaturedAppsUseCase featuredAppsUseCase;
    private final GetAllAppsUseCase allAppsUseCase;


    @Inject
    public CatalogPresenter(CallScheduler executor, GetFeaturedAppsUseCase featuredAppsUseCase, GetAllAppsUseCase allAppsUseCase) {
        this.executor = executor;
        this.featuredAppsUseCase = featuredAppsUseCase;
        this.allAppsUseCase = allAppsUseCase;
    }

    @Override
    public void onStart() {
        // Both use cases are executed with a null parameter. zip emits only once both have
        // emitted, pairing their emissions in order, and passes an error from either source to
        // onError. If one source completes without emitting, no pair is produced and showApps is
        // never called, but onCompleted still runs.
        executor.schedule(
                Observable.zip(
                        featuredAppsUseCase.execute(null),
                        allAppsUseCase.execute(null),
                        new Func2<Collection<CatalogApp>, Collection<CatalogApp>, Pair<Collection<CatalogApp>, Collection<CatalogApp>>>() {
                            @Override
                            public Pair<Collection<CatalogApp>, Collection<CatalogApp>> call(Collection<CatalogApp> featuredApps, Collection<CatalogApp> allApps) {
                                return new Pair<>(featuredApps, allApps);
                            }
                        }
                ),
                new PostSubscriber<Pair<Collection<CatalogApp>, Collection<CatalogApp>>>() {

                    @Override
                    public void onNext(Pair<Collection<CatalogApp>, Collection<CatalogApp>> pair) {
                        super.onNext(pair);
                        if(pair != null){
                            // first is the featured collection and second the full one, matching
                            // the order of the arguments given to zip.
                            getView().showApps(pair.first, pair.second);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // This class hides the progress indicator only in onCompleted or onError, not
                        // on each emission.
                        getView().hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the view receives no apps, only hideProgress, after
                        // super.onError has run.
                        getView().hideProgress();
                    }
                }
        );
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Contract the hosting screen implements; the subscriber in onStart invokes both methods.
     */
    public static interface CatalogView extends Presenter.View {

        void showApps(Collection<CatalogApp> featuredApps, Collection<CatalogApp> allApps);

        void hideProgress();
    }
}
