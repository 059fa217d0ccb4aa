/*
 * Hands out new MediaGridUseCase instances; getInstance always returns the same factory, and each
 * get or create builds a fresh use case.
 */
package com.mitavio.booster.domain.filecleanup;

public final class MediaGridUseCaseFactory implements dagger.internal.Factory {
  private static final MediaGridUseCaseFactory INSTANCE = new MediaGridUseCaseFactory();

  @Override
  public Object get() {
    return create();
  }

  public MediaGridUseCase create() {
    return new MediaGridUseCase();
  }

  public static dagger.internal.Factory<MediaGridUseCase> getInstance() {
    return INSTANCE;
  }
}
