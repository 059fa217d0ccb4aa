package com.lordavio.rx.scheduling;

import g.e_2;
import g.k;
import g.l;

public class RuntimeCallScheduler implements CallScheduler {
  private final RuntimeChecker runtimeChecker;

  public RuntimeCallScheduler(RuntimeChecker runtimeChecker) {
    this.runtimeChecker = runtimeChecker;
  }

  @Override
  public <T> l schedule(e_2<T> observable, k<T> subscriber) {
    // Checked on every call. On failure the observable is left untouched.
    if (!runtimeChecker.isSuitable()) {
      throw new RuntimeException("Current runtime is not suitable for execution.");
    }
    // Unlike ExecutorCallScheduler, no executor or scheduler is applied.
    return observable.b(subscriber);
  }
}
