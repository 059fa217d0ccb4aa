/*
 * CallScheduler that runs the subscription on a scheduler built from the CallExecutor and delivers
 * results on the SchedulerProvider's scheduler. observeOn follows subscribeOn, so only the
 * subscriber's callbacks move to the second scheduler.
 */
package com.lordavio.rx.scheduling;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class ExecutorCallScheduler implements CallScheduler {
  private final CallExecutor executor;
  private final SchedulerProvider schedulerProvider;

  public ExecutorCallScheduler(CallExecutor executor, SchedulerProvider schedulerProvider) {
    this.executor = executor;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public <T> Subscription schedule(Observable<T> observable, Subscriber<T> subscriber) {
    return observable.subscribeOn(rx.schedulers.Schedulers.from(executor))
        .observeOn(schedulerProvider.getScheduler())
        .subscribe(subscriber);
  }
}
