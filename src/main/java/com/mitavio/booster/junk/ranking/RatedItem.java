/*
 * Carries a done/total pair that withItem can move onto a different item, keeping both counts.
 * compareTo casts its argument to RatedItem, so comparing with any other type throws
 * ClassCastException.
 */
package com.mitavio.booster.junk.ranking;

/**
 * Wraps an item with a done/total ratio. Items are compared by their done count.
 */
public class RatedItem<T> implements Comparable {
  private final T item;
  private final int done;
  private final int total;

  @Override public int compareTo(Object o) {
    return compareDone((RatedItem<T>) o);
  }

  public RatedItem(T item, int done, int total) {
    this.item = item;
    this.total = total;
    this.done = done;
  }

  public static <T> RatedItem withItem(RatedItem ratedItem, T item) {
    return new RatedItem(item, ratedItem.done, ratedItem.total);
  }

  public T getItem() {
    return item;
  }

  public float getRatio() {
    // Uses float division, so 3 of 4 gives 0.75. A zero total gives NaN or infinity rather than
    // throwing.
    return done / (float) total;
  }

  public int getTotal() {
    return total;
  }

  public int compareDone(RatedItem<T> another) {
    // Comparing 5 done against 2 returns 3, so higher done counts sort after lower ones.
    return done - another.done;
  }
}
