/*
 * Dagger members injector that fills MainActivity's six package-visible dependency fields from
 * providers given at construction. create is the static entry point the component uses.
 * injectMembers calls each provider's get once per injection, in field order, so provider scoping
 * decides whether instances are shared between activities.
 */
package com.mitavio.booster.presentation.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.mitavio.booster.session2.StoredTokenCheck;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.PreInstallChecker;
import com.google.android.gms.common.api.GoogleApiClient;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<PreInstallChecker> appInfoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NewSessionStore> appStateProvider;

  private final Provider<GoogleApiClient> apiClientProvider;

  private final Provider<StoredTokenCheck> proStatusProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<PreInstallChecker> appInfoProvider, Provider<AppPreferences> preferencesProvider,
      Provider<NewSessionStore> appStateProvider, Provider<GoogleApiClient> apiClientProvider,
      Provider<StoredTokenCheck> proStatusProvider) {
    // These null checks run only when assertions are enabled in the runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert proStatusProvider != null;
    this.proStatusProvider = proStatusProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider,
      Provider<PreInstallChecker> appInfoProvider, Provider<AppPreferences> preferencesProvider,
      Provider<NewSessionStore> appStateProvider, Provider<GoogleApiClient> apiClientProvider,
      Provider<StoredTokenCheck> proStatusProvider) {
    return new MainActivityMembersInjector(presenterProvider, appInfoProvider, preferencesProvider,
        appStateProvider, apiClientProvider, proStatusProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.appInfo = appInfoProvider.get();
    instance.preferences = preferencesProvider.get();
    // The NewSessionStore provider fills the field named adsManager, which CardRules receives as
    // appState elsewhere.
    instance.adsManager = appStateProvider.get();
    instance.googleApiClient = apiClientProvider.get();
    instance.proStatus = proStatusProvider.get();
  }
}
