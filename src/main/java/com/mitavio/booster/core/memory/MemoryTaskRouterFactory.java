package com.mitavio.booster.core.memory;

import com.mitavio.booster.core.memory.analyze.AnalyzeListener;
import com.mitavio.booster.core.memory.clean.CleanListener;
import com.mitavio.booster.core.memory.internal.interactor.FreedMemoryCalculator;
import com.mitavio.booster.core.memory.internal.interactor.MemoryCleaner;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Each b() call builds a new MemoryTaskRouter and reads trackerProvider at that moment.
 */
public final class MemoryTaskRouterFactory implements a.a.b_2<MemoryTaskRouter> {
  private final c.a.a_2<CallScheduler> trackerProvider;
  private final c.a.a_2<FreedMemoryCalculator> memoryInfoProvider;
  private final c.a.a_2<AnalyzeListener> progressProvider;
  private final c.a.a_2<MemoryCleaner> cacheCleanerProvider;
  private final c.a.a_2<CleanListener> cleanEventsProvider;

  public MemoryTaskRouterFactory(c.a.a_2<CallScheduler> trackerProvider,
    c.a.a_2<FreedMemoryCalculator> memoryInfoProvider,
    c.a.a_2<AnalyzeListener> progressProvider,
    c.a.a_2<MemoryCleaner> cacheCleanerProvider,
    c.a.a_2<CleanListener> cleanEventsProvider) {  
    // These null checks run only when Java assertions are enabled.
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

  @Override
  public MemoryTaskRouter b() {  
    // all but the tracker are wrapped so they are only fetched when a task needs them
    return new MemoryTaskRouter(trackerProvider.b(), a.a.a_2.b(memoryInfoProvider), a.a.a_2.b(progressProvider), a.a.a_2.b(cacheCleanerProvider), a.a.a_2.b(cleanEventsProvider));
  }

  public static a.a.b_2<MemoryTaskRouter> create(c.a.a_2<CallScheduler> trackerProvider,
    c.a.a_2<FreedMemoryCalculator> memoryInfoProvider,
    c.a.a_2<AnalyzeListener> progressProvider,
    c.a.a_2<MemoryCleaner> cacheCleanerProvider,
    c.a.a_2<CleanListener> cleanEventsProvider) {  
    return new MemoryTaskRouterFactory(trackerProvider, memoryInfoProvider, progressProvider, cacheCleanerProvider, cleanEventsProvider);
  }
}
