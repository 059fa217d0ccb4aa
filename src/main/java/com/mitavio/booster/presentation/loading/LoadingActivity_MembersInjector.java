/*
 * Fills LoadingActivity's three @Inject fields from providers held since construction.
 * injectMembers rejects a null activity with NullPointerException, then calls get() on each
 * provider in turn. The presenter, storage and ad loader are therefore resolved at injection time,
 * not when the injector is created.
 */
package com.mitavio.booster.presentation.loading;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.storage.AppPreferences;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<LoadingPresenter> presenterProvider;

  private final Provider<AppPreferences> storageProvider;

  private final Provider<AdLoaderSelector> analyticsTrackerProvider;

  public LoadingActivity_MembersInjector(
  Provider<LoadingPresenter> presenterProvider, 
  Provider<AppPreferences> storageProvider, 
  Provider<AdLoaderSelector> analyticsTrackerProvider) {  
    // As with the other asserts, these checks only run when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<LoadingPresenter> presenterProvider, 
      Provider<AppPreferences> storageProvider, 
      Provider<AdLoaderSelector> analyticsTrackerProvider) {
    return new LoadingActivity_MembersInjector(
      presenterProvider, storageProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's fields have package access, which lets this class in the same package assign
    // them directly.
    instance.presenter = presenterProvider.get();
    instance.storage = storageProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
