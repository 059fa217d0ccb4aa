/*
 * Produces the AppsQueryCallback that AppsModule.provideAppsHelper builds from an
 * AppsQueryNotifier supplied by linkProvider, and rejects a null result with a
 * NullPointerException.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.apps.query.AppsQueryCallback;
import com.mitavio.booster.core.apps.query.AppsQueryNotifier;

/**
 * Each get() fetches a notifier from linkProvider and calls provideAppsHelper again; nothing is
 * cached here.
 */
public final class AppsRepositoryFactory implements dagger.internal.Factory {
  private final AppsModule module;

  private final javax.inject.Provider<AppsQueryNotifier> linkProvider;

  /**
   * Both arguments are asserted non-null, but asserts run only with assertions enabled. In normal
   * runs a null is kept and surfaces later at get().
   */
  public AppsRepositoryFactory(AppsModule module, javax.inject.Provider<AppsQueryNotifier> linkProvider) {
    assert module != null;
    this.module = module;
    assert linkProvider != null;
    this.linkProvider = linkProvider;
  }

  public AppsQueryCallback get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAppsHelper(linkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppsQueryCallback> create(
      AppsModule module, javax.inject.Provider<AppsQueryNotifier> linkProvider) {
    return new AppsRepositoryFactory(module, linkProvider);
  }
}
