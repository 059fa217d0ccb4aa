/*
 * CallScheduler that throws a RuntimeException when its RuntimeChecker reports an unsuitable
 * runtime; otherwise it subscribes directly, adding no subscribeOn or observeOn, so threading is
 * left to the observable.
 */
package com.lordavio.rx.scheduling;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class RuntimeCallScheduler implements CallScheduler {
  private final RuntimeChecker runtimeChecker;

  public RuntimeCallScheduler(RuntimeChecker runtimeChecker) {
    this.runtimeChecker = runtimeChecker;
  }

  @Override
  public <T> Subscription schedule(Observable<T> observable, Subscriber<T> subscriber) {
    if (!runtimeChecker.isSuitable()) {
      throw new RuntimeException("Current runtime is not suitable for execution.");
    }
    return observable.subscribe(subscriber);
  }
}
