/*
 * One-way converter; convertAll maps each element in iteration order, skips null results and
 * returns a new ArrayList.
 */
package com.lordavio.rx.convert;

import java.util.ArrayList;
import java.util.Collection;

public abstract class Converter<T, R> {
  public abstract R convert(T instance);

  public Collection<R> convertAll(Collection<T> list) {
    Collection<R> result = new ArrayList<>(list.size());
    for (T v : list) {
      R converted = convert(v);
      if (converted != null) {
        result.add(converted);
      }
    }
    return result;
  }
}
