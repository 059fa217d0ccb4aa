/*
 * Builds JunkScanUseCase instances around a CleanExecutor from the given provider.
 */
package com.mitavio.booster.domain.junkclean;

public final class JunkScanUseCaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<CleanExecutor> executorProvider;

  public JunkScanUseCaseFactory(javax.inject.Provider<CleanExecutor> executorProvider) {
    // Checked only with assertions enabled; otherwise a null provider surfaces at create.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  /**
   * Each call builds a new use case from whatever executorProvider.get() returns then.
   */
  public JunkScanUseCase create() {
    return new JunkScanUseCase(executorProvider.get());
  }

  /**
   * Static entry returning a new factory for the given provider.
   */
  public static dagger.internal.Factory<JunkScanUseCase> newInstance(javax.inject.Provider<CleanExecutor> executorProvider) {
    return new JunkScanUseCaseFactory(executorProvider);
  }
}
