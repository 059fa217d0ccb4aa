/*
 * Builds an AppsAdapter on each get call from the context its provider supplies, then runs the
 * members injector on it before returning it. create is a static shortcut to the constructor, and
 * the asserts reject null arguments only when assertions are enabled.
 */
package com.mitavio.booster.presentation.apps.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AppsAdapterFactory implements Factory<AppsAdapter> {
  private final MembersInjector<AppsAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public AppsAdapterFactory(
      MembersInjector<AppsAdapter> membersInjector,
      Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AppsAdapter(contextProvider.get()));
  }

  public static Factory<AppsAdapter> create(
      MembersInjector<AppsAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new AppsAdapterFactory(membersInjector, contextProvider);
  }
}
