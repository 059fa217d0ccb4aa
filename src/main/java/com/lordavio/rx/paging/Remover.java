/*
 * Removes one value or a whole collection, each returning a boolean.
 */
package com.lordavio.rx.paging;

import java.util.Collection;

public interface Remover<V> {
  boolean remove(V value);

  boolean remove(Collection<V> values);
}
