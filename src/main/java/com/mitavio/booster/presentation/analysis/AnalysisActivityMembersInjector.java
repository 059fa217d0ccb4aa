/*
 * Dagger members injector for AnalysisActivity. It writes the presenter, the lazy preferences and
 * the ad loader selector into the activity's fields from the providers it was created with. The
 * static inject methods set one field each.
 */
package com.mitavio.booster.presentation.analysis;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.storage.AppPreferences;

public final class AnalysisActivityMembersInjector implements MembersInjector<AnalysisActivity> {

  private final Provider<AnalysisPresenter> presenterProvider;

  private final Provider<AppPreferences> storageProvider;

  private final Provider<AdLoaderSelector> trackerProvider;

  public AnalysisActivityMembersInjector(Provider<AnalysisPresenter> presenterProvider,
      Provider<AppPreferences> storageProvider, Provider<AdLoaderSelector> trackerProvider) {
    // These checks run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AnalysisActivity> create(
      Provider<AnalysisPresenter> presenterProvider, Provider<AppPreferences> storageProvider,
      Provider<AdLoaderSelector> trackerProvider) {
    return new AnalysisActivityMembersInjector(presenterProvider, storageProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AnalysisActivity instance) {
    // A null instance throws at once rather than partway through the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter and tracker are fetched once at injection time.
    instance.presenter = presenterProvider.get();
    // DoubleCheck.lazy creates the preferences on the first get() and returns the same instance
    // after that.
    instance.storage = DoubleCheck.lazy(storageProvider);
    instance.tracker = trackerProvider.get();
  }

  public static void injectPresenter(AnalysisActivity instance,
      Provider<AnalysisPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectStorage(AnalysisActivity instance,
      Provider<AppPreferences> storageProvider) {
    instance.storage = DoubleCheck.lazy(storageProvider);
  }

  public static void injectTracker(AnalysisActivity instance,
      Provider<AdLoaderSelector> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
