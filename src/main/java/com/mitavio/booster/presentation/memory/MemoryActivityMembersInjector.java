/*
 * Fills a MemoryActivity's injected fields from four providers. The presenter, preferences and ad
 * loader are passed to static helpers of AnalysisActivityMembersInjector, and the progress event
 * bus is assigned directly to the package-visible memoryEvents field. create builds the injector
 * from the same providers.
 */
package com.mitavio.booster.presentation.memory;

import dagger.MembersInjector;

import com.mitavio.booster.presentation.analysis.AnalysisActivityMembersInjector;
import com.mitavio.booster.presentation.analysis.AnalysisPresenter;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.storage.AppPreferences;
import javax.inject.Provider;

public final class MemoryActivityMembersInjector implements MembersInjector<MemoryActivity> {
  private final Provider<AnalysisPresenter> analysisPresenterProvider;

  private final Provider<AppPreferences> storageProvider;

  private final Provider<AdLoaderSelector> adManagerProvider;

  private final Provider<EventBus<ProgressEvent>> memoryEventsProvider;

  public MemoryActivityMembersInjector(
      Provider<AnalysisPresenter> analysisPresenterProvider,
      Provider<AppPreferences> storageProvider,
      Provider<AdLoaderSelector> adManagerProvider,
      Provider<EventBus<ProgressEvent>> memoryEventsProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // as it is.
    assert analysisPresenterProvider != null;
    this.analysisPresenterProvider = analysisPresenterProvider;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;  
    assert memoryEventsProvider != null;
    this.memoryEventsProvider = memoryEventsProvider;
  }

  public static MembersInjector<MemoryActivity> create(
      Provider<AnalysisPresenter> analysisPresenterProvider,
      Provider<AppPreferences> storageProvider,
      Provider<AdLoaderSelector> adManagerProvider,
      Provider<EventBus<ProgressEvent>> memoryEventsProvider) {  
      return new MemoryActivityMembersInjector(analysisPresenterProvider, storageProvider, adManagerProvider, memoryEventsProvider);
  }

  @Override
  public void injectMembers(MemoryActivity instance) {
    if (instance == null) {
      // A null activity is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AnalysisActivityMembersInjector.injectPresenter(instance, analysisPresenterProvider);
    AnalysisActivityMembersInjector.injectStorage(instance, storageProvider);
    AnalysisActivityMembersInjector.injectTracker(instance, adManagerProvider);
    // get() is called once per injection, so the activity keeps whichever bus instance the
    // provider returns at that moment.
    instance.memoryEvents = memoryEventsProvider.get();
  }
}
