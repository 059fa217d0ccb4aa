/*
 * Graph factory for the CallExecutor. get() takes a SingleThreadExecutor from its provider and
 * returns it unchanged through EntityModule.provideExecutor. Whether calls share a thread depends
 * on whether the provider returns the same executor.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.executor.SingleThreadExecutor;
import com.lordavio.rx.scheduling.CallExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExecutorModule implements Factory<CallExecutor> {
  private final EntityModule module;

  private final Provider<SingleThreadExecutor> executorProvider;

  public ExecutorModule(EntityModule module, Provider<SingleThreadExecutor> executorProvider) {
    assert module != null;
    this.module = module;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public CallExecutor get() {
    // A null from the module throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideExecutor(executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallExecutor> create(EntityModule module, Provider<SingleThreadExecutor> executorProvider) {
    return new ExecutorModule(module, executorProvider);
  }
}
