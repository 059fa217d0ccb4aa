package com.lordavio.rx.paging;

import g.e_2;

import java.util.Collection;

/**
 * IdleRunner implements this together with Remover over the same value type.
 */
public interface Loader<V> {
  e_2<Collection<V>> load();
}
