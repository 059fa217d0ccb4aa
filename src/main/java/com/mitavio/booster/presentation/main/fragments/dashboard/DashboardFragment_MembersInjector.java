/*
 * Members injector for DashboardFragment. It holds one Provider for each injectable field. On
 * injectMembers it takes a value from each provider and assigns it straight to the fragment's
 * package-visible fields: storage, settings, usage, presenter and adLoader. Those fields need
 * package access, not private, so this class can write them from the same package.
 */
package com.mitavio.booster.presentation.main.fragments.dashboard;

import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.ads2.AdLoaderSelector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The type parameter ties this injector to DashboardFragment, so only that class's fields are
 * written.
 */
public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<AppPreferences> storageProvider;

  private final Provider<NewSessionStore> settingsProvider;

  private final Provider<SessionTracker> usageProvider;

  private final Provider<DashboardPresenter> presenterProvider;

  private final Provider<AdLoaderSelector> adLoaderProvider;

  public DashboardFragment_MembersInjector(Provider<AppPreferences> storageProvider,
      Provider<NewSessionStore> settingsProvider,
      Provider<SessionTracker> usageProvider,
      Provider<DashboardPresenter> presenterProvider,
      Provider<AdLoaderSelector> adLoaderProvider) {  
    // These assert checks run only when assertions are enabled. They state that no provider may be
    // null.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert usageProvider != null;
    this.usageProvider = usageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adLoaderProvider != null;
    this.adLoaderProvider = adLoaderProvider;
  }

  /**
   * A static shortcut to the constructor that returns the MembersInjector interface. It takes the
   * arguments in the same order as the constructor.
   */
  public static MembersInjector<DashboardFragment> create(Provider<AppPreferences> storageProvider,
      Provider<NewSessionStore> settingsProvider,
      Provider<SessionTracker> usageProvider,
      Provider<DashboardPresenter> presenterProvider,
      Provider<AdLoaderSelector> adLoaderProvider) {  
      return new DashboardFragment_MembersInjector(storageProvider, settingsProvider, usageProvider, presenterProvider, adLoaderProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider's own scoping decides whether instances
    // are shared between fragments.
    instance.storage = storageProvider.get();
    instance.settings = settingsProvider.get();
    instance.usage = usageProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adLoader = adLoaderProvider.get();
  }
}
