package com.lordavio.rx.scheduling;

import g.e_2;
import g.k;
import g.l;

public class ExecutorCallScheduler implements CallScheduler {
  private final CallExecutor executor;
  private final SchedulerProvider schedulerProvider;

  public ExecutorCallScheduler(CallExecutor executor, SchedulerProvider schedulerProvider) {
    this.executor = executor;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public <T> l schedule(e_2<T> observable, k<T> subscriber) {
    // The executor step comes first and the provider's scheduler second. The subscriber is
    // attached last.
    return observable.b(g.h.a_2.a(executor))
        .a(schedulerProvider.getScheduler())
        .b(subscriber);
  }
}
