/*
 * Creates an AppIconUseCase from the provider's current AppIconProvider on each get() call, so
 * every call yields a new instance; create only forwards to the constructor.
 */
package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppIconProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppIconUseCaseFactory implements Factory<AppIconUseCase> {
  private final Provider<AppIconProvider> repositoryProvider;

  public AppIconUseCaseFactory(Provider<AppIconProvider> repositoryProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and get() throws NullPointerException.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppIconUseCase get() {
    return new AppIconUseCase(repositoryProvider.get());
  }

  public static Factory<AppIconUseCase> create(
      Provider<AppIconProvider> repositoryProvider) {
    return new AppIconUseCaseFactory(repositoryProvider);
  }
}
