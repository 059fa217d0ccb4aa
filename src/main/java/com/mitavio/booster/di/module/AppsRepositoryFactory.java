package com.mitavio.booster.di.module;

import com.mitavio.booster.core.apps.query.AppsQueryCallback;
import com.mitavio.booster.core.apps.query.AppsQueryNotifier;

/**
 * Each get() fetches a notifier from linkProvider and calls provideAppsCore again; nothing is
 * cached here.
 */
public final class AppsRepositoryFactory implements a.a.b_2 {
  private final AppsModule module;

  private final c.a.a_2<AppsQueryNotifier> linkProvider;

  public AppsRepositoryFactory(AppsModule module, c.a.a_2<AppsQueryNotifier> linkProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and get()
    // throws NullPointerException.
    assert module != null;
    this.module = module;
    assert linkProvider != null;
    this.linkProvider = linkProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public AppsQueryCallback get() {
    return a.a.d_2.a(
        module.provideAppsCore(linkProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<AppsQueryCallback> create(
      AppsModule module, c.a.a_2<AppsQueryNotifier> linkProvider) {
    return new AppsRepositoryFactory(module, linkProvider);
  }
}
