/*
 * Builds a deferred stream that loads one package's icon from the AppIconProvider given to the
 * constructor. Params carries the package name, and nothing is requested until something
 * subscribes to the returned Observable.
 */
package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppIconProvider;
import com.mitavio.booster.domain.model.AppIcon;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func0;

public class AppIconUseCase implements ObservableFactory<AppIconUseCase.Params> {

    private final AppIconProvider repository;

    public AppIconUseCase(final AppIconProvider repository) {
        this.repository = repository;
    }

    @Override
    public Observable<AppIcon> toObservable(final Params params) {
        // defer runs call() once per subscriber, so every subscription makes its own loadIcon call
        // on the repository.
        return Observable.defer(new Func0<Observable<AppIcon>>() {
            @Override
            public Observable<AppIcon> call() {
                return loadIcon();
            }

            private Observable<AppIcon> loadIcon() {
                return repository.loadIcon(params.packageName);
            }
        });
    }

    public static final class Params {

        private String packageName;

        public Params(final String packageName) {
            this.packageName = packageName;
        }
    }
}
