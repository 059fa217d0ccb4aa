/*
 * Fills the @Inject field allAppsAdapter of a CatalogAdapter with a value taken from the provider
 * on each call. A null instance is rejected with NullPointerException before the provider is
 * touched. CatalogAdapterFactory runs this right after constructing the adapter.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CatalogAdapterMembersInjector implements MembersInjector<CatalogAdapter> {
  private final Provider<AllAppsAdapter> appsAdapterProvider;

  public CatalogAdapterMembersInjector(Provider<AllAppsAdapter> appsAdapterProvider) {
    assert appsAdapterProvider != null;
    this.appsAdapterProvider = appsAdapterProvider;
  }

  public static MembersInjector<CatalogAdapter> create(Provider<AllAppsAdapter> appsAdapterProvider) {
    return new CatalogAdapterMembersInjector(appsAdapterProvider);
  }

  @Override
  public void injectMembers(CatalogAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.allAppsAdapter = appsAdapterProvider.get();
  }
}
