/*
 * Dagger factory for MemoryTaskRouter. The CallScheduler is resolved at once, while the
 * calculator, cleaner and both listeners are handed over as DoubleCheck.lazy wrappers, which
 * resolve their provider once on first use and then reuse that value. create is a static shortcut
 * for the constructor.
 */
package com.mitavio.booster.core.memory;

import com.mitavio.booster.core.memory.analyze.AnalyzeListener;
import com.mitavio.booster.core.memory.clean.CleanListener;
import com.mitavio.booster.core.memory.internal.interactor.FreedMemoryCalculator;
import com.mitavio.booster.core.memory.internal.interactor.MemoryCleaner;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Each get() call builds a new MemoryTaskRouter and reads trackerProvider at that moment.
 */
public final class MemoryTaskRouterFactory implements dagger.internal.Factory<MemoryTaskRouter> {
  private final javax.inject.Provider<CallScheduler> trackerProvider;
  /**
   * Only read through the lazy wrappers built in get().
   */
  private final javax.inject.Provider<FreedMemoryCalculator> memoryInfoProvider;
  private final javax.inject.Provider<AnalyzeListener> progressProvider;
  private final javax.inject.Provider<MemoryCleaner> cacheCleanerProvider;
  private final javax.inject.Provider<CleanListener> cleanEventsProvider;

  public MemoryTaskRouterFactory(javax.inject.Provider<CallScheduler> trackerProvider,
    javax.inject.Provider<FreedMemoryCalculator> memoryInfoProvider,
    javax.inject.Provider<AnalyzeListener> progressProvider,
    javax.inject.Provider<MemoryCleaner> cacheCleanerProvider,
    javax.inject.Provider<CleanListener> cleanEventsProvider) {  
    // These asserts only run when assertions are enabled; without them a null provider is stored
    // and fails later when used.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert memoryInfoProvider != null;
    this.memoryInfoProvider = memoryInfoProvider;
    assert progressProvider != null;
    this.progressProvider = progressProvider;
    assert cacheCleanerProvider != null;
    this.cacheCleanerProvider = cacheCleanerProvider;
    assert cleanEventsProvider != null;
    this.cleanEventsProvider = cleanEventsProvider;
  }

  /**
   * The lazies are created per get(), so one router reuses the same cleaner and listeners across
   * all its tasks, while a router from a later get() resolves them again from the providers.
   */
  @Override
  public MemoryTaskRouter get() {  
    // all but the tracker are wrapped so they are only fetched when a task needs them
    return new MemoryTaskRouter(trackerProvider.get(), dagger.internal.DoubleCheck.lazy(memoryInfoProvider), dagger.internal.DoubleCheck.lazy(progressProvider), dagger.internal.DoubleCheck.lazy(cacheCleanerProvider), dagger.internal.DoubleCheck.lazy(cleanEventsProvider));
  }

  public static dagger.internal.Factory<MemoryTaskRouter> create(javax.inject.Provider<CallScheduler> trackerProvider,
    javax.inject.Provider<FreedMemoryCalculator> memoryInfoProvider,
    javax.inject.Provider<AnalyzeListener> progressProvider,
    javax.inject.Provider<MemoryCleaner> cacheCleanerProvider,
    javax.inject.Provider<CleanListener> cleanEventsProvider) {  
    return new MemoryTaskRouterFactory(trackerProvider, memoryInfoProvider, progressProvider, cacheCleanerProvider, cleanEventsProvider);
  }
}
