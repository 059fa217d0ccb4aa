/*
 * Fills the injected fields of a JunkActivity from four providers that it receives once, at
 * construction. Three of them go through the static helpers of AnalysisActivityMembersInjector, so
 * the fields JunkActivity shares with the analysis screen are set the same way there. The fourth
 * is written straight into the eventBus field. Each injectMembers call asks the providers again,
 * so whether instances are shared depends on how the providers are scoped.
 */
package com.mitavio.booster.presentation.junk;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.presentation.analysis.AnalysisActivityMembersInjector;
import com.mitavio.booster.presentation.analysis.AnalysisPresenter;
import com.mitavio.booster.storage.AppPreferences;

public final class JunkActivity_MembersInjector implements MembersInjector<JunkActivity> {
  private final Provider<AnalysisPresenter> analysisPresenterProvider;

  private final Provider<AppPreferences> appStorageProvider;

  private final Provider<AdLoaderSelector> analyticsTrackerProvider;

  private final Provider<EventBus<JunkProgressEvent>> resultProvider;

  public JunkActivity_MembersInjector(
  Provider<AnalysisPresenter> analysisPresenterProvider, 
  Provider<AppPreferences> appStorageProvider, 
  Provider<AdLoaderSelector> analyticsTrackerProvider, 
  Provider<EventBus<JunkProgressEvent>> resultProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, as a NullPointerException inside injectMembers.
    assert analysisPresenterProvider != null;
    this.analysisPresenterProvider = analysisPresenterProvider;  
    assert appStorageProvider != null;
    this.appStorageProvider = appStorageProvider;  
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;  
    assert resultProvider != null;
    this.resultProvider = resultProvider;
  }

  public static MembersInjector<JunkActivity> create(
      Provider<AnalysisPresenter> analysisPresenterProvider, 
      Provider<AppPreferences> appStorageProvider, 
      Provider<AdLoaderSelector> analyticsTrackerProvider, 
      Provider<EventBus<JunkProgressEvent>> resultProvider) {
    return new JunkActivity_MembersInjector(
      analysisPresenterProvider, appStorageProvider, analyticsTrackerProvider, resultProvider);
  }

  @Override
  public void injectMembers(JunkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is presenter, storage, tracker, then event bus; the helpers receive the provider
    // itself rather than a resolved value.
    AnalysisActivityMembersInjector.injectPresenter(instance, analysisPresenterProvider);
    AnalysisActivityMembersInjector.injectStorage(instance, appStorageProvider);
    AnalysisActivityMembersInjector.injectTracker(instance, analyticsTrackerProvider);
    instance.eventBus = resultProvider.get();
  }
}
