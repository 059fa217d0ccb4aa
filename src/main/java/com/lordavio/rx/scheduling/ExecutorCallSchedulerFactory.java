/*
 * Factory for ExecutorCallScheduler that stores two providers and resolves both on each get(), so
 * every call builds a new scheduler. Its asserts only check anything when assertions are enabled.
 */
package com.lordavio.rx.scheduling;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExecutorCallSchedulerFactory implements Factory<ExecutorCallScheduler> {
  private final Provider<CallExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public ExecutorCallSchedulerFactory(
      Provider<CallExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider
  ) {
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public ExecutorCallScheduler get() {
    // Both providers are asked again on each call; whether the executor and scheduler are shared
    // depends on their bindings.
    return new ExecutorCallScheduler(executorProvider.get(), schedulerProvider.get());
  }

  public static Factory<ExecutorCallScheduler> create(
      Provider<CallExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider
  ) {
    return new ExecutorCallSchedulerFactory(
        executorProvider,
        schedulerProvider
    );
  }
}
