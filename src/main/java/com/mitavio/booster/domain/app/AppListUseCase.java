/*
 * Hands back the repository's app list stream, passing along the ScanListener from Params so the
 * repository can report progress while it loads. The returned Observable emits a Collection of App
 * exactly as AppRepository.loadApps produces it.
 */
package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppRepository;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.func.ObservableFactory;

import java.util.Collection;

import rx.Observable;

public class AppListUseCase implements ObservableFactory<AppListUseCase.Params> {

    private final AppRepository repository;

    public AppListUseCase(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Unlike the deferred use cases here, loadApps is called as soon as toObservable runs, not at
     * subscription.
     */
    @Override
    public Observable<Collection<App>> toObservable(Params params) {
        return repository.loadApps(params.listener);
    }

    /**
     * Built once per request; the listener is forwarded unchanged to AppRepository.loadApps and
     * may be whatever that method accepts.
     */
    public static final class Params {
        private final int type;
        private final ScanListener listener;

        public Params(int type, ScanListener listener) {
            this.type = type;
            this.listener = listener;
        }
    }
}
