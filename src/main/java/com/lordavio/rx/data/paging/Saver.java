package com.lordavio.rx.data.paging;

import java.util.Collection;

/**
 * The writing counterpart of Loader. Both calls run synchronously and tell whether the values
 * were stored.
 */
public interface Saver<V> {
  boolean save(V value);

  boolean saveAll(Collection<V> values);
}
