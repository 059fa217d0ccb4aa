package com.mitavio.booster.mvp.post;

/**
 * Creates PostPresenter instances for Dagger: each get builds a new presenter around a lazily
 * resolved cleaner and then applies member injection.
 */
public final class PostPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PostPresenter> membersInjector;

  private final javax.inject.Provider<com.mitavio.booster.domain.cleaner.JunkCleaner> useCaseProvider;

  public PostPresenterFactory(dagger.MembersInjector<PostPresenter> membersInjector, javax.inject.Provider<com.mitavio.booster.domain.cleaner.JunkCleaner> useCaseProvider) {    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public PostPresenter createPresenter() {
    // DoubleCheck.lazy resolves the provider on the first get() and returns that same instance
    // afterwards. Members are injected only after construction.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new PostPresenter(dagger.internal.DoubleCheck.lazy(useCaseProvider)));
  }

  public static dagger.internal.Factory<PostPresenter> create(dagger.MembersInjector<PostPresenter> membersInjector, javax.inject.Provider<com.mitavio.booster.domain.cleaner.JunkCleaner> useCaseProvider) {
    return new PostPresenterFactory(membersInjector, useCaseProvider);
  }

  @Override
  public Object get() {
    // Not cached, so every call yields a separate presenter.
    return createPresenter();
  }
}
