/*
 * Small Dagger component that builds the CallScheduler used across the catalog graph. A
 * single-thread executor feeds the CallExecutor binding, and a scheduling strategy feeds the
 * SchedulerProvider binding, both through one EntityModule. The CallScheduler is then assembled
 * from those two. The executor, strategy and scheduler provider are cached per component, while
 * the call scheduler binding is not.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.maxwell.framework.catalog.data.executor.SingleThreadExecutor;
import com.lordavio.maxwell.framework.catalog.data.executor.SingleThreadExecutorFactory;
import com.lordavio.maxwell.framework.catalog.di.module.CallSchedulerModule;
import com.lordavio.maxwell.framework.catalog.di.module.EntityModule;
import com.lordavio.maxwell.framework.catalog.di.module.ExecutorModule;
import com.lordavio.maxwell.framework.catalog.di.module.SchedulerModule;
import com.lordavio.maxwell.framework.catalog.domain.scheduling.SchedulingStrategy;
import com.lordavio.maxwell.framework.catalog.domain.scheduling.SchedulingStrategyFactory;
import com.lordavio.rx.scheduling.CallExecutor;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.SchedulerProvider;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class CatalogEntityComponent implements CatalogEntityComponentFactory {
  private Provider<SingleThreadExecutor> dataSourceProvider;
  private Provider<CallExecutor> executorProvider;
  private Provider<SchedulingStrategy> schedulingStrategyProvider;
  private Provider<SchedulerProvider> schedulerProvider;
  private Provider<CallScheduler> callSchedulerProvider;

  private CatalogEntityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(). The module is then always the default EntityModule.
   */
  public static CatalogEntityComponentFactory create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {
    // Cached, so every CallExecutor made by this component wraps one single-thread executor.
    this.dataSourceProvider =
        DoubleCheck.provider(SingleThreadExecutorFactory.provider());

    this.executorProvider =
        DoubleCheck.provider(ExecutorModule.create(builder.module, dataSourceProvider));

    this.schedulingStrategyProvider =
        DoubleCheck.provider(SchedulingStrategyFactory.create());

    this.schedulerProvider =
        DoubleCheck.provider(SchedulerModule.create(builder.module, schedulingStrategyProvider));

    // Left unwrapped, so each getAppComponent call runs the module binding again over the cached
    // executor and scheduler provider.
    this.callSchedulerProvider =
        CallSchedulerModule.create(builder.module, executorProvider, schedulerProvider);
  }

  @Override
  public CallScheduler getAppComponent() {
    return callSchedulerProvider.get();
  }

  public static final class Builder {
    private EntityModule module;

    private Builder() {}

    public CatalogEntityComponentFactory build() {
      // The builder has no setter for the module, so build always supplies a new default
      // EntityModule.
      if (module == null) {
        this.module = new EntityModule();
      }
      return new CatalogEntityComponent(this);
    }
  }
}
