/*
 * Supplies SchedulerProvider as the MainThreadSchedulerProvider from its provider, passed through
 * AppModule's identity binding on each get().
 */
package com.mitavio.booster.di.module;

import com.lordavio.rx.scheduling.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  private final Provider<com.mitavio.booster.threading.MainThreadSchedulerProvider> provider;

  public SettingsRepositoryFactory(AppModule module,
      Provider<com.mitavio.booster.threading.MainThreadSchedulerProvider> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SchedulerProvider get() {  
    // Because the module returns its argument, the only source of a null here is the provider. It
    // fails with NullPointerException and this message.
    return Preconditions.checkNotNull(module.provideSchedulerProvider(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(AppModule module,
      Provider<com.mitavio.booster.threading.MainThreadSchedulerProvider> provider) {  
    return new SettingsRepositoryFactory(module, provider);
  }
}
