/*
 * Supplies CatalogAdapter instances to Dagger. get builds the adapter with a Context from its
 * provider, then runs the members injector on it so its @Inject field is filled before the adapter
 * is returned. Each call to get yields a new adapter, and create is a static way to build this
 * factory.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CatalogAdapterFactory implements Factory<CatalogAdapter> {
  private final MembersInjector<CatalogAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public CatalogAdapterFactory(
      MembersInjector<CatalogAdapter> membersInjector, Provider<Context> contextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CatalogAdapter(contextProvider.get()));
  }

  public static Factory<CatalogAdapter> create(
      MembersInjector<CatalogAdapter> membersInjector, Provider<Context> contextProvider) {
    return new CatalogAdapterFactory(membersInjector, contextProvider);
  }
}
