/*
 * Dagger factory for the CallScheduler binding: get passes a RuntimeCallScheduler from the
 * provider into AppModule.provideRuntimeCallScheduler and returns the result.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.RuntimeCallScheduler;

public final class SecondaryConfigFactory implements Factory<CallScheduler> {
  private final AppModule module;
  private final Provider<RuntimeCallScheduler> provider;

  public SecondaryConfigFactory(AppModule module, Provider<RuntimeCallScheduler> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public CallScheduler get() {  
    // No caching: each call asks the provider and module again, so any scoping comes from the
    // provider; a null result fails with NullPointerException.
    return Preconditions.checkNotNull(module.provideRuntimeCallScheduler(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallScheduler> create(AppModule module, Provider<RuntimeCallScheduler> provider) {  
    return new SecondaryConfigFactory(module, provider);
  }
}
