package com.mitavio.booster.domain.junkclean;

public final class JunkScanUseCaseFactory implements a.a.b_2 {
  private final c.a.a_2<CleanExecutor> executorProvider;

  public JunkScanUseCaseFactory(c.a.a_2<CleanExecutor> executorProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  /**
   * Each call builds a new use case from whatever executorProvider.b() returns then.
   */
  public JunkScanUseCase create() {
    return new JunkScanUseCase(executorProvider.b());
  }

  public static a.a.b_2<JunkScanUseCase> newInstance(c.a.a_2<CleanExecutor> executorProvider) {
    return new JunkScanUseCaseFactory(executorProvider);
  }
}
