/*
 * Builds a LoadingPresenter on each get() call: it pulls the values from the storage provider and
 * both task providers, passes them to the constructor, and then runs the members injector on the
 * new object before returning it. Both task arguments have the same deeplink Provider type, so
 * they are told apart only by the position in which each provider is passed.
 */
package com.mitavio.booster.presentation.loading;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.mitavio.booster.storage.AppPreferences;

public final class LoadingPresenter_Factory implements Factory<LoadingPresenter> {
  private final MembersInjector<LoadingPresenter> loadingPresenterMembersInjector;

  private final Provider<AppPreferences> storageProvider;

  private final Provider<com.mitavio.booster.deeplink.provider.Provider> cacheTaskProvider;

  private final Provider<com.mitavio.booster.deeplink.provider.Provider> preloadTaskProvider;

  public LoadingPresenter_Factory(
  MembersInjector<LoadingPresenter> loadingPresenterMembersInjector, 
  Provider<AppPreferences> storageProvider, 
  Provider<com.mitavio.booster.deeplink.provider.Provider> cacheTaskProvider, 
  Provider<com.mitavio.booster.deeplink.provider.Provider> preloadTaskProvider) {  
    assert loadingPresenterMembersInjector != null;
    this.loadingPresenterMembersInjector = loadingPresenterMembersInjector;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
    assert cacheTaskProvider != null;
    this.cacheTaskProvider = cacheTaskProvider;  
    assert preloadTaskProvider != null;
    this.preloadTaskProvider = preloadTaskProvider;
  }

  @Override
  public LoadingPresenter get() {
    // Constructor arguments are resolved first and members injection runs after; nothing is
    // cached, so every call yields a fresh presenter.
    return MembersInjectors.injectMembers(
      loadingPresenterMembersInjector, new LoadingPresenter(
          storageProvider.get(), cacheTaskProvider.get(), preloadTaskProvider.get()));
  }

  /**
   * The argument order must match the constructor, cache task before preload task, or the two
   * tasks swap roles.
   */
  public static Factory<LoadingPresenter> create(
      MembersInjector<LoadingPresenter> loadingPresenterMembersInjector, 
      Provider<AppPreferences> storageProvider, 
      Provider<com.mitavio.booster.deeplink.provider.Provider> cacheTaskProvider, 
      Provider<com.mitavio.booster.deeplink.provider.Provider> preloadTaskProvider) {
    return new LoadingPresenter_Factory(
      loadingPresenterMembersInjector, storageProvider, cacheTaskProvider, preloadTaskProvider);
  }
}
