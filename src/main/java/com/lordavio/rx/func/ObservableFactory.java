package com.lordavio.rx.func;

import g.e_2;

public interface ObservableFactory<P> {
  /**
   * The returned e_2 is raw, so its element type is unchecked.
   */
  e_2 toObservable(P params);
}
