/*
 * Dagger factory for AllAppsAdapter. Each get() builds a new adapter with the Context its provider
 * returns, then runs the members injector over it before handing it out.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AllAppsAdapterFactory implements Factory<AllAppsAdapter> {
  private final MembersInjector<AllAppsAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public AllAppsAdapterFactory(
      MembersInjector<AllAppsAdapter> membersInjector, Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AllAppsAdapter get() {
    // injectMembers runs the injector on the new adapter and returns that same adapter.
    return MembersInjectors.injectMembers(
        membersInjector, new AllAppsAdapter(contextProvider.get()));
  }

  public static Factory<AllAppsAdapter> create(
      MembersInjector<AllAppsAdapter> membersInjector, Provider<Context> contextProvider) {
    return new AllAppsAdapterFactory(membersInjector, contextProvider);
  }
}
