/*
 * Supplies RuntimeChecker to the graph as the MainThreadChecker from its provider, passed through
 * AppModule and null-checked on each get().
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.threading.MainThreadChecker;
import com.lordavio.rx.scheduling.RuntimeChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<RuntimeChecker> {
  private final AppModule module;

  private final Provider<MainThreadChecker> provider;

  public PreferencesFactory(AppModule module, Provider<MainThreadChecker> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RuntimeChecker get() {  
    // The module returns the checker unchanged, so a null from the provider ends in
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRuntimeChecker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeChecker> create(AppModule module,
      Provider<MainThreadChecker> provider) {  
    return new PreferencesFactory(module, provider);
  }
}
