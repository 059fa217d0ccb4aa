/*
 * Dagger factory for the CallExecutor binding: get takes a SingleThreadExecutor from the provider
 * and hands it to AppModule.provideCallExecutor, whose result is returned after a null check.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.threading.SingleThreadExecutor;
import com.lordavio.rx.scheduling.CallExecutor;

public final class PrimaryConfigFactory implements Factory<CallExecutor> {
  private final AppModule module;
  private final Provider<SingleThreadExecutor> provider;

  public PrimaryConfigFactory(AppModule module, Provider<SingleThreadExecutor> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public CallExecutor get() {  
    // The result is whatever provideCallExecutor makes of the executor; a null result throws
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideCallExecutor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallExecutor> create(AppModule module, Provider<SingleThreadExecutor> provider) {  
    return new PrimaryConfigFactory(module, provider);
  }
}
