/*
 * Builds an AppStateUseCase on every get() call from the current AppRepository of the injected
 * provider; the static create method only forwards to the constructor.
 */
package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppStateUseCaseFactory implements Factory<AppStateUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public AppStateUseCaseFactory(Provider<AppRepository> repositoryProvider) {
    // Active only when assertions are enabled at run time.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppStateUseCase get() {
    return new AppStateUseCase(repositoryProvider.get());
  }

  public static Factory<AppStateUseCase> create(Provider<AppRepository> repositoryProvider) {
    return new AppStateUseCaseFactory(repositoryProvider);
  }
}
