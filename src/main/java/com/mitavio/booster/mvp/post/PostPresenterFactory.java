package com.mitavio.booster.mvp.post;

public final class PostPresenterFactory implements a.a.b_2 {
  private final a.b_2<PostPresenter> membersInjector;

  private final c.a.a_2<com.mitavio.booster.domain.cleaner.JunkCleaner> useCaseProvider;

  /**
   * These asserts only take effect with JVM assertions enabled.
   */
  public PostPresenterFactory(a.b_2<PostPresenter> membersInjector, c.a.a_2<com.mitavio.booster.domain.cleaner.JunkCleaner> useCaseProvider) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public PostPresenter createPresenter() {
    // A new PostPresenter is built on every call, with the use case taken from useCaseProvider.
    return a.a.c_2.a(membersInjector, new PostPresenter(a.a.a_2.b(useCaseProvider)));
  }

  public static a.a.b_2<PostPresenter> create(a.b_2<PostPresenter> membersInjector, c.a.a_2<com.mitavio.booster.domain.cleaner.JunkCleaner> useCaseProvider) {
    return new PostPresenterFactory(membersInjector, useCaseProvider);
  }

  @Override
  public Object b() {
    return createPresenter();
  }
}
