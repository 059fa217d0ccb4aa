package com.lordavio.rx.scheduling;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Returns an Subscription. BoardPresenter keeps it and calls unsubscribe on destroy.
 */
public interface CallScheduler {
  <T> Subscription schedule(Observable<T> observable, Subscriber<T> subscriber);
}
