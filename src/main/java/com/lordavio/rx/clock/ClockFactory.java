package com.lordavio.rx.clock;

import a.a.b_2;

public final class ClockFactory implements b_2<Clock> {
  /**
   * Every call returns a new Clock, though create shares one factory.
   */
  @Override public Clock b() {
    return newClock();
  }

  public Clock newClock() {
    return new Clock();
  }

  private static final ClockFactory instance = new ClockFactory();

  public static b_2<Clock> create() {
    return instance;
  }
}
