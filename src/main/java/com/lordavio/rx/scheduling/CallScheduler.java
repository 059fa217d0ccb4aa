package com.lordavio.rx.scheduling;

import g.e_2;
import g.k;
import g.l;

/**
 * Returns an l. BoardPresenter keeps it and calls unsubscribe on destroy.
 */
public interface CallScheduler {
  <T> l schedule(e_2<T> observable, k<T> subscriber);
}
