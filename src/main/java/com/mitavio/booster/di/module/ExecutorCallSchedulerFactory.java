/*
 * Supplies the CallScheduler built on ExecutorCallScheduler by calling provideCallScheduler.
 * AppModule's runtime-scheduler method returns the same type but is not used here.
 */
package com.mitavio.booster.di.module;

import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.ExecutorCallScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExecutorCallSchedulerFactory implements Factory<CallScheduler> {
  private final AppModule module;

  private final Provider<ExecutorCallScheduler> provider;

  public ExecutorCallSchedulerFactory(AppModule module, Provider<ExecutorCallScheduler> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CallScheduler get() {  
    // Each get() fetches an executor scheduler from the provider, and the module returns it as is.
    // A null throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCallScheduler(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallScheduler> create(AppModule module,
      Provider<ExecutorCallScheduler> provider) {  
    return new ExecutorCallSchedulerFactory(module, provider);
  }
}
