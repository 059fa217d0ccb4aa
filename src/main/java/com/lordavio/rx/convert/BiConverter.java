/*
 * Two-way converter whose bulk methods map each element in iteration order and drop null results,
 * so the output can be shorter than the input.
 */
package com.lordavio.rx.convert;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BiConverter<T1, T2> {
  public abstract T2 convert(T1 instance1);

  public abstract T1 reverse(T2 instance2);

  public Collection<T2> convertAll(Collection<T1> list) {
    // Example: three inputs where one converts to null give two results; an empty input gives an
    // empty list.
    Collection<T2> result = new ArrayList<>(list.size());
    for (T1 v : list) {
      T2 converted = convert(v);
      if (converted != null) {
        result.add(converted);
      }
    }
    return result;
  }

  public Collection<T1> reverseAll(Collection<T2> list) {
    Collection<T1> result = new ArrayList<>(list.size());
    for (T2 v : list) {
      T1 converted = reverse(v);
      if (converted != null) {
        result.add(converted);
      }
    }
    return result;
  }
}
