/*
 * Wraps the AppRepository installed check for one package in a deferred Observable of Boolean. The
 * package name travels in Params, and isInstalled is called only when a subscriber arrives, once
 * per subscription.
 */
package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppRepository;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func0;

public class AppInstalledUseCase implements ObservableFactory<AppInstalledUseCase.Params> {

  private final AppRepository repository;

  public AppInstalledUseCase(final AppRepository repository) {
    this.repository = repository;
  }

  @Override public Observable<Boolean> toObservable(final Params params) {
    // Deferring keeps the repository call out of toObservable, so a stream built early still
    // queries the repository at subscription time.
    return Observable.defer(new Func0<Observable<Boolean>>() {
      @Override public Observable<Boolean> call() {
        return checkInstalled();
      }

      private Observable<Boolean> checkInstalled() {
        return repository.isInstalled(params.packageName);
      }
    });
  }

  public static final class Params {

    private final String packageName;

    public Params(final String packageName) {
      this.packageName = packageName;
    }
  }
}
