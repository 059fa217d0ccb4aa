/*
 * Factory that reuses one shared instance of itself but returns a new Clock on every get().
 */
package com.lordavio.rx.clock;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<Clock> {
  @Override public Clock get() {
    return newClock();
  }

  public Clock newClock() {
    return new Clock();
  }

  private static final ClockFactory instance = new ClockFactory();

  public static Factory<Clock> create() {
    return instance;
  }
}
