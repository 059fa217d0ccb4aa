package com.mitavio.booster.domain.filecleanup;

public final class MediaGridUseCaseFactory implements a.a.b_2 {
  /**
   * Holds no state, so one instance is shared; create() still returns a new use case.
   */
  private static final MediaGridUseCaseFactory INSTANCE = new MediaGridUseCaseFactory();

  @Override
  public Object b() {
    return create();
  }

  public MediaGridUseCase create() {
    return new MediaGridUseCase();
  }

  public static a.a.b_2<MediaGridUseCase> getInstance() {
    return INSTANCE;
  }
}
