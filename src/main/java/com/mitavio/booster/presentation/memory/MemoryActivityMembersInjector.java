package com.mitavio.booster.presentation.memory;

import a.b_2;

import com.mitavio.booster.presentation.analysis.AnalysisActivityMembersInjector;
import com.mitavio.booster.presentation.analysis.AnalysisPresenter;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.storage.AppPreferences;
import c.a.a_2;

/**
 * Fills the inherited presenter, storage and ad manager fields, then memoryEvents.
 */
public final class MemoryActivityMembersInjector implements b_2<MemoryActivity> {
  private final a_2<AnalysisPresenter> analysisPresenterProvider;

  private final a_2<AppPreferences> storageProvider;

  private final a_2<AdLoaderSelector> adManagerProvider;

  private final a_2<EventBus<ProgressEvent>> memoryEventsProvider;

  public MemoryActivityMembersInjector(
      a_2<AnalysisPresenter> analysisPresenterProvider,
      a_2<AppPreferences> storageProvider,
      a_2<AdLoaderSelector> adManagerProvider,
      a_2<EventBus<ProgressEvent>> memoryEventsProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert analysisPresenterProvider != null;
    this.analysisPresenterProvider = analysisPresenterProvider;  
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;  
    assert memoryEventsProvider != null;
    this.memoryEventsProvider = memoryEventsProvider;
  }

  public static b_2<MemoryActivity> create(
      a_2<AnalysisPresenter> analysisPresenterProvider,
      a_2<AppPreferences> storageProvider,
      a_2<AdLoaderSelector> adManagerProvider,
      a_2<EventBus<ProgressEvent>> memoryEventsProvider) {  
      return new MemoryActivityMembersInjector(analysisPresenterProvider, storageProvider, adManagerProvider, memoryEventsProvider);
  }

  @Override
  public void a(MemoryActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AnalysisActivityMembersInjector.injectPresenter(instance, analysisPresenterProvider);
    AnalysisActivityMembersInjector.injectStorage(instance, storageProvider);
    AnalysisActivityMembersInjector.injectTracker(instance, adManagerProvider);
    // Assigned directly because memoryEvents is package-private in the same package.
    instance.memoryEvents = memoryEventsProvider.b();
  }
}
