/*
 * Fills the four injectable fields of an AppsActivity from providers. injectMembers rejects a null
 * activity and wraps the preferences provider in a Lazy through DoubleCheck, so it is resolved on
 * first get and then cached. The adapter, presenter and ad loader come straight from their
 * providers at injection time. The fields are protected, so this class in the same package can
 * assign them directly.
 */
package com.mitavio.booster.presentation.apps;

import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.presentation.apps.adapter.AppsAdapter;
import com.mitavio.booster.storage.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsActivityMembersInjector implements MembersInjector<AppsActivity> {
  private final Provider<AppPreferences> storageProvider;
  private final Provider<AppsAdapter> adapterProvider;
  private final Provider<AppsPresenter> presenterProvider;
  private final Provider<AdLoaderSelector> useCaseProvider;

  public AppsActivityMembersInjector(Provider<AppPreferences> storageProvider, Provider<AppsAdapter> adapterProvider,
      Provider<AppsPresenter> presenterProvider, Provider<AdLoaderSelector> useCaseProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override public void injectMembers(AppsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storageProvider = dagger.internal.DoubleCheck.lazy(storageProvider);
    instance.adapter = adapterProvider.get();
    instance.appsPresenter = presenterProvider.get();
    instance.loadAppsUseCase = useCaseProvider.get();
  }

  public static MembersInjector<AppsActivity> create(Provider<AppPreferences> storageProvider,
      Provider<AppsAdapter> adapterProvider, Provider<AppsPresenter> presenterProvider, Provider<AdLoaderSelector> useCaseProvider) {
    return new AppsActivityMembersInjector(storageProvider, adapterProvider, presenterProvider, useCaseProvider);
  }
}
