/*
 * Produces a new AppListUseCase per get() call, bound to the AppRepository the provider returns at
 * that moment; create wraps the constructor.
 */
package com.mitavio.booster.domain.app;

import com.mitavio.booster.domain.cache.AppRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppListUseCaseFactory implements Factory<AppListUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public AppListUseCaseFactory(Provider<AppRepository> repositoryProvider) {
    // Runs only with assertions enabled, so normally a null provider is accepted here and only
    // fails in get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppListUseCase get() {
    return new AppListUseCase(repositoryProvider.get());
  }

  public static Factory<AppListUseCase> create(
      Provider<AppRepository> repositoryProvider) {
    return new AppListUseCaseFactory(repositoryProvider);
  }
}
