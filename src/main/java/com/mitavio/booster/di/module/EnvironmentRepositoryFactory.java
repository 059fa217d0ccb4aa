/*
 * Exposes ApplicationEnvironmentImpl as ApplicationEnvironment. Each get() fetches the
 * implementation from its provider, passes it through AppModule's identity binding, and
 * null-checks it.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.impl.ApplicationEnvironmentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnvironmentRepositoryFactory implements Factory<ApplicationEnvironment> {
  private final AppModule module;

  private final Provider<ApplicationEnvironmentImpl> provider;

  public EnvironmentRepositoryFactory(AppModule module,
      Provider<ApplicationEnvironmentImpl> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ApplicationEnvironment get() {  
    // The factory stores no instance, so whether two calls return the same object is up to the
    // provider. A null from the provider throws NullPointerException.
    return Preconditions.checkNotNull(module.provideApplicationEnvironment(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationEnvironment> create(AppModule module,
      Provider<ApplicationEnvironmentImpl> provider) {  
    return new EnvironmentRepositoryFactory(module, provider);
  }
}
