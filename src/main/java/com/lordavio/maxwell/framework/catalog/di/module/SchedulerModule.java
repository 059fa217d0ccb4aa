/*
 * Graph factory for the SchedulerProvider. get() fetches a SchedulingStrategy and returns it
 * unchanged through EntityModule.provideSchedulerProvider. CallSchedulerModule combines this
 * binding with the executor to build the CallScheduler.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.domain.scheduling.SchedulingStrategy;
import com.lordavio.rx.scheduling.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchedulerModule implements Factory<SchedulerProvider> {
  private final EntityModule module;

  private final Provider<SchedulingStrategy> schedulingStrategyProvider;

  /**
   * The asserts run only with assertions enabled, so without them a null provider is stored.
   */
  public SchedulerModule(EntityModule module, Provider<SchedulingStrategy> schedulingStrategyProvider) {
    assert module != null;
    this.module = module;
    assert schedulingStrategyProvider != null;
    this.schedulingStrategyProvider = schedulingStrategyProvider;
  }

  @Override
  public SchedulerProvider get() {
    // A null strategy throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(schedulingStrategyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(EntityModule module, Provider<SchedulingStrategy> schedulingStrategyProvider) {
    return new SchedulerModule(module, schedulingStrategyProvider);
  }
}
