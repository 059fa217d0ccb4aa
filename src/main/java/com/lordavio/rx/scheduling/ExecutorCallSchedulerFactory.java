package com.lordavio.rx.scheduling;

import a.a.b_2;
import c.a.a_2;

public final class ExecutorCallSchedulerFactory implements b_2<ExecutorCallScheduler> {
  private final a_2<CallExecutor> executorProvider;
  private final a_2<SchedulerProvider> schedulerProvider;

  public ExecutorCallSchedulerFactory(
      a_2<CallExecutor> executorProvider,
      a_2<SchedulerProvider> schedulerProvider
  ) {
    // Asserts only run with assertions enabled. Otherwise null providers are accepted here.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call builds a new scheduler from fresh provider values.
   */
  @Override public ExecutorCallScheduler b() {
    return new ExecutorCallScheduler(executorProvider.b(), schedulerProvider.b());
  }

  public static b_2<ExecutorCallScheduler> create(
      a_2<CallExecutor> executorProvider,
      a_2<SchedulerProvider> schedulerProvider
  ) {
    // Each call returns a new factory. No instance is shared.
    return new ExecutorCallSchedulerFactory(
        executorProvider,
        schedulerProvider
    );
  }
}
