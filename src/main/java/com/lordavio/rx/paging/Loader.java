/*
 * Source of values, emitted as collections through an Rx Observable.
 */
package com.lordavio.rx.paging;

import rx.Observable;

import java.util.Collection;

public interface Loader<V> {
  Observable<Collection<V>> load();
}
