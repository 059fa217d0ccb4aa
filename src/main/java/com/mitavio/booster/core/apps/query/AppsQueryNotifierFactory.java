package com.mitavio.booster.core.apps.query;

import android.content.Context;

/**
 * Creates a new AppsQueryNotifier for each request.
 */
public final class AppsQueryNotifierFactory implements a.a.b_2 {

  private final c.a.a_2<Context> contextProvider;

  @Override
  public Object b() {
    return newInstance();
  }

  public AppsQueryNotifierFactory(c.a.a_2<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public AppsQueryNotifier newInstance() {
    return new AppsQueryNotifier(contextProvider.b());
  }

  public static a.a.b_2<AppsQueryNotifier> create(c.a.a_2<Context> contextProvider) {
    return new AppsQueryNotifierFactory(contextProvider);
  }
}
