/*
 * Wraps the system wall clock in milliseconds as an injectable object.
 */
package com.lordavio.rx.clock;

public class Clock {
  public long currentTime() {
    return System.currentTimeMillis();
  }
}
