/*
 * Assembles a JunkSectionScanner from four injected providers: the JunkTaskSet that runs live
 * scans, the JunkCache with saved timestamps and items, the AppPreferences handed to result
 * collection, and the event bus for progress events. Each get() call reads all four providers and
 * builds a new scanner.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import com.mitavio.booster.domain.cache.JunkCache;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.JunkTaskSet;
import com.mitavio.booster.storage.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JunkSectionScannerFactory implements Factory<JunkSectionScanner> {
  private final Provider<JunkTaskSet> junkServiceProvider;
  private final Provider<JunkCache> scanHistoryProvider;
  private final Provider<AppPreferences> storageProvider;
  private final Provider<EventBus<JunkProgressEvent>> progressSubjectProvider;

  public JunkSectionScannerFactory(Provider<JunkTaskSet> junkServiceProvider,
                                   Provider<JunkCache> scanHistoryProvider,
                                   Provider<AppPreferences> storageProvider,
                                   Provider<EventBus<JunkProgressEvent>> progressSubjectProvider) {
    // These asserts run only with assertions enabled; when disabled, a null provider is stored and
    // get() throws NullPointerException on it.
    assert junkServiceProvider != null;
    this.junkServiceProvider = junkServiceProvider;
    assert scanHistoryProvider != null;
    this.scanHistoryProvider = scanHistoryProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert progressSubjectProvider != null;
    this.progressSubjectProvider = progressSubjectProvider;
  }

  @Override
  public JunkSectionScanner get() {
    // Argument order must match the JunkSectionScanner constructor: task set, cache, preferences,
    // then bus.
    return new JunkSectionScanner(junkServiceProvider.get(), scanHistoryProvider.get(),
        storageProvider.get(), progressSubjectProvider.get());
  }

  public static Factory<JunkSectionScanner>
  create(Provider<JunkTaskSet> junkServiceProvider, Provider<JunkCache>
      scanHistoryProvider, Provider<AppPreferences> storageProvider,
         Provider<EventBus<JunkProgressEvent>> progressSubjectProvider) {
    return new JunkSectionScannerFactory(
        junkServiceProvider, scanHistoryProvider, storageProvider, progressSubjectProvider);
  }
}
