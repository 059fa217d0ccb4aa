/*
 * Exposes FileEnvironmentImpl as FileEnvironment. Each get() takes an implementation from the
 * provider, passes it through AppModule unchanged, and null-checks it.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.impl.FileEnvironmentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnvironmentCheckFactory implements Factory<FileEnvironment> {
  private final AppModule module;

  private final Provider<FileEnvironmentImpl> provider;

  public EnvironmentCheckFactory(AppModule module, Provider<FileEnvironmentImpl> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FileEnvironment get() {  
    // Because the module returns its argument, a null here can only come from the provider. It
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFileEnvironment(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileEnvironment> create(AppModule module,
      Provider<FileEnvironmentImpl> provider) {  
    return new EnvironmentCheckFactory(module, provider);
  }
}
