/*
 * Factory for RuntimeCallScheduler that stores one provider and resolves it on each get(), so
 * every call builds a new scheduler.
 */
package com.lordavio.rx.scheduling;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RuntimeCallSchedulerFactory implements Factory<RuntimeCallScheduler> {
  private final Provider<RuntimeChecker> runtimeCheckerProvider;

  public RuntimeCallSchedulerFactory(Provider<RuntimeChecker> runtimeCheckerProvider
  ) {
    assert runtimeCheckerProvider != null;
    this.runtimeCheckerProvider = runtimeCheckerProvider;
  }

  @Override public RuntimeCallScheduler get() {
    // The checker is fetched per call; whether schedulers share one checker depends on the
    // provider's binding.
    return new RuntimeCallScheduler(runtimeCheckerProvider.get());
  }

  public static Factory<RuntimeCallScheduler> create(
      Provider<RuntimeChecker> runtimeCheckerProvider
  ) {
    return new RuntimeCallSchedulerFactory(
        runtimeCheckerProvider
    );
  }
}
