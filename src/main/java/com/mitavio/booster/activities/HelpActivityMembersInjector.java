/*
 * Fills HelpActivity's two injectable fields from the providers it was built with. injectMembers
 * rejects a null instance and takes one value from each provider on every call.
 */
package com.mitavio.booster.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.lordavio.board.domain.repository.PostRepository;
import com.lordavio.rx.scheduling.CallScheduler;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<CallScheduler> useCaseExecutorProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  public HelpActivityMembersInjector(
      Provider<CallScheduler> useCaseExecutorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null providers are
    // accepted here and fail later in injectMembers.
    assert useCaseExecutorProvider != null;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    assert postRepositoryProvider != null;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<CallScheduler> useCaseExecutorProvider,
      Provider<PostRepository> postRepositoryProvider) {
    return new HelpActivityMembersInjector(useCaseExecutorProvider, postRepositoryProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two activities share one instance depends on
    // how the provider is bound.
    instance.useCaseExecutor = useCaseExecutorProvider.get();
    instance.postRepository = postRepositoryProvider.get();
  }
}
