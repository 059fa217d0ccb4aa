/*
 * Supplies AppInstalledUseCase instances, each wrapping whatever AppRepository the provider
 * returns at that get() call; create is a static shortcut for the constructor.
 */
package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppInstalledUseCaseFactory implements Factory<AppInstalledUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public AppInstalledUseCaseFactory(Provider<AppRepository> repositoryProvider) {
    // Enforced only when assertions are enabled at run time; otherwise a null provider is accepted
    // here.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppInstalledUseCase get() {
    return new AppInstalledUseCase(repositoryProvider.get());
  }

  public static Factory<AppInstalledUseCase> create(
      Provider<AppRepository> repositoryProvider) {
    return new AppInstalledUseCaseFactory(repositoryProvider);
  }
}
