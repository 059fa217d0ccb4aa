package com.lordavio.rx.func;

import rx.Observable;

public interface ObservableFactory<P> {
  /**
   * The returned Observable is raw, so its element type is unchecked.
   */
  Observable toObservable(P params);
}
