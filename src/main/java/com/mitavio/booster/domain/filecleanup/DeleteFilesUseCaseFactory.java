package com.mitavio.booster.domain.filecleanup;

public final class DeleteFilesUseCaseFactory implements a.a.b_2 {
  /**
   * Holds no state, so one shared factory serves all callers; create() still returns a new use
   * case.
   */
  private static final DeleteFilesUseCaseFactory INSTANCE = new DeleteFilesUseCaseFactory();

  @Override
  public Object b() {
    return create();
  }

  public DeleteFilesUseCase create() {
    return new DeleteFilesUseCase();
  }

  public static a.a.b_2<DeleteFilesUseCase> getInstance() {
    return INSTANCE;
  }
}
