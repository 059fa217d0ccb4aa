package com.lordavio.rx.scheduling;

import a.a.b_2;
import c.a.a_2;

public final class RuntimeCallSchedulerFactory implements b_2<RuntimeCallScheduler> {
  private final a_2<RuntimeChecker> runtimeCheckerProvider;

  public RuntimeCallSchedulerFactory(a_2<RuntimeChecker> runtimeCheckerProvider
  ) {
    // Only enforced when assertions are enabled.
    assert runtimeCheckerProvider != null;
    this.runtimeCheckerProvider = runtimeCheckerProvider;
  }

  /**
   * Asks the provider again on every call and builds a new scheduler each time.
   */
  @Override public RuntimeCallScheduler b() {
    return new RuntimeCallScheduler(runtimeCheckerProvider.b());
  }

  public static b_2<RuntimeCallScheduler> create(
      a_2<RuntimeChecker> runtimeCheckerProvider
  ) {
    return new RuntimeCallSchedulerFactory(
        runtimeCheckerProvider
    );
  }
}
