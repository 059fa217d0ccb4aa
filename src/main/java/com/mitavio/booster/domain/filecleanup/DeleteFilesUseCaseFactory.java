/*
 * Hands out new DeleteFilesUseCase instances; getInstance always returns the same factory, and
 * each get or create call builds a fresh use case with no dependencies.
 */
package com.mitavio.booster.domain.filecleanup;

public final class DeleteFilesUseCaseFactory implements dagger.internal.Factory {
  private static final DeleteFilesUseCaseFactory INSTANCE = new DeleteFilesUseCaseFactory();

  @Override
  public Object get() {
    return create();
  }

  public DeleteFilesUseCase create() {
    return new DeleteFilesUseCase();
  }

  public static dagger.internal.Factory<DeleteFilesUseCase> getInstance() {
    return INSTANCE;
  }
}
