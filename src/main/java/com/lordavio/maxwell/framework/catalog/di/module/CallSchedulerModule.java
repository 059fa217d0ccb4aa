/*
 * Graph factory for the CallScheduler. Each get() obtains an executor and a scheduler provider
 * from their providers and lets EntityModule combine them, which yields a new
 * ExecutorCallScheduler per call.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.rx.scheduling.CallExecutor;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallSchedulerModule implements Factory<CallScheduler> {
  private final EntityModule module;

  private final Provider<CallExecutor> executorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * The three asserts are active only when assertions are enabled; otherwise nulls slip through
   * until get().
   */
  public CallSchedulerModule(EntityModule module, Provider<CallExecutor> executorProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public CallScheduler get() {
    // Java evaluates arguments left to right, so the executor is fetched before the scheduler
    // provider. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCallScheduler(executorProvider.get(), schedulerProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallScheduler> create(EntityModule module, Provider<CallExecutor> executorProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new CallSchedulerModule(module, executorProvider, schedulerProviderProvider);
  }
}
