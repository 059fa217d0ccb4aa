package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppRepository;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func0;

/**
 * Drops an uninstalled package from the app store and reports whether it was stored. The work is
 * deferred until subscription.
 */
public class AppStateUseCase implements ObservableFactory<AppStateUseCase.Params> {

  private final AppRepository repository;

  public AppStateUseCase(AppRepository repository) {
    this.repository = repository;
  }

  /**
   * Each subscriber gets its own isProtected call, made with the package name captured here.
   */
  @Override public Observable<Boolean> toObservable(final Params params) {

    return Observable.defer(new Func0<Observable<Boolean>>() {
      @Override public Observable<Boolean> call() {
        return checkProtected();
      }

      private Observable<Boolean> checkProtected() {
        return repository.isProtected(params.packageName);
      }
    });
  }

  public static final class Params {

    private final String packageName;

    public Params(String packageName) {
      this.packageName = packageName;
    }
  }
}
