/*
 * Returns a fresh JunkScanUseCase from each get() call, using the JunkSectionScanner the provider
 * hands out at that time; create just calls the constructor.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JunkScanUseCaseFactory implements Factory<JunkScanUseCase> {
  private final Provider<JunkSectionScanner> repositoryProvider;

  public JunkScanUseCaseFactory(Provider<JunkSectionScanner> repositoryProvider) {
    // Evaluated only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JunkScanUseCase get() {
    return new JunkScanUseCase(repositoryProvider.get());
  }

  public static Factory<JunkScanUseCase> create(
      Provider<JunkSectionScanner> repositoryProvider) {
    return new JunkScanUseCaseFactory(repositoryProvider);
  }
}
