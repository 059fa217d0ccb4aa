/*
 * Guards one value with a ReentrantLock, so get and set on different threads see each other's
 * writes.
 */
package com.mitavio.booster.core.base;

import java.util.concurrent.locks.ReentrantLock;

public class LockedValue<D> {

  private final ReentrantLock lock = new ReentrantLock();

  private D value;

  public LockedValue(D value) {
    this.value = value;
  }

  public D get() {
    lock.lock();
    D o = value;
    lock.unlock();
    return o;
  }

  public void set(D value) {
    lock.lock();
    this.value = value;
    lock.unlock();
  }
}
