/*
 * Dagger factory that creates a new AppsQueryNotifier from the provided Context on each get; get
 * returns Object because it implements the raw Factory type.
 */
package com.mitavio.booster.core.apps.query;

import android.content.Context;

public final class AppsQueryNotifierFactory implements dagger.internal.Factory {

  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public AppsQueryNotifierFactory(javax.inject.Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public AppsQueryNotifier newInstance() {
    return new AppsQueryNotifier(contextProvider.get());
  }

  public static dagger.internal.Factory<AppsQueryNotifier> create(javax.inject.Provider<Context> contextProvider) {
    return new AppsQueryNotifierFactory(contextProvider);
  }
}
