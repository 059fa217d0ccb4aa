/*
 * Dagger members injector for CatalogActivity. It is built from one provider per field, and
 * injectMembers fills both fields from them. Each call asks the providers again, so whether the
 * activity shares a presenter or adapter with others depends on how those providers are scoped.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the activity's injected fields presenter and adapter.
 */
public final class CatalogActivityMembersInjector implements MembersInjector<CatalogActivity> {
  private final Provider<CatalogPresenter> presenterProvider;

  private final Provider<CatalogAdapter> adapterProvider;

  public CatalogActivityMembersInjector(
      Provider<CatalogPresenter> presenterProvider, Provider<CatalogAdapter> adapterProvider) {
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CatalogActivity> create(
      Provider<CatalogPresenter> presenterProvider, Provider<CatalogAdapter> adapterProvider) {
    return new CatalogActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CatalogActivity instance) {
    // Fails at once on null rather than on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
