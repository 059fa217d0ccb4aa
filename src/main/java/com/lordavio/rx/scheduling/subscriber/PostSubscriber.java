package com.lordavio.rx.scheduling.subscriber;

import android.util.Log;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing by default: callers override only the events they handle.
 * An error that reaches it is logged instead of being thrown.
 */
public class PostSubscriber<T> extends Subscriber<T> {

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    Log.w("PostSubscriber", e);
  }

  @Override public void onNext(T t) {
  }
}
