/*
 * Turns a memory service action into a configured task: ANALYZE builds a MemoryAnalyzeTask around
 * the freed memory calculator, and CLEAN builds a MemoryCleanTask around the memory cleaner, both
 * sharing the tracker scheduler. Extras decide whether a listener is attached and, for clean,
 * whether batch events are on. Dependencies sit behind dagger.Lazy, so each is created only when a
 * task of that kind first needs it.
 */
package com.mitavio.booster.core.memory;

import android.content.Context;
import android.os.Bundle;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.memory.analyze.AnalyzeListener;
import com.mitavio.booster.core.memory.analyze.MemoryAnalyzeTask;
import com.mitavio.booster.core.memory.clean.CleanListener;
import com.mitavio.booster.core.memory.clean.MemoryCleanTask;
import com.mitavio.booster.core.memory.internal.interactor.FreedMemoryCalculator;
import com.mitavio.booster.core.memory.internal.interactor.MemoryCleaner;
import com.lordavio.rx.scheduling.CallScheduler;

public class MemoryTaskRouter implements TaskFactory {

  public static final String ANALYZE = "com.mitavio.booster.core.memory.action.ANALYZE";
  public static final String CLEAN = "com.mitavio.booster.core.memory.action.CLEAN";

  public static final String EXTRA_TRACK_PROGRESS = "com.mitavio.booster.core.memory.extra.TRACK_PROGRESS";
  public static final String EXTRA_TRACK_EVENT = "com.mitavio.booster.core.memory.extra.TRACK_EVENT";

  private final CallScheduler tracker;

  /**
   * Lazy holders, so building the router does not create these; get() is called only inside the
   * matching task branch.
   */
  private final dagger.Lazy<FreedMemoryCalculator> memoryInfoProvider;
  private final dagger.Lazy<AnalyzeListener> progressProvider;
  private final dagger.Lazy<MemoryCleaner> cacheCleanerProvider;
  private final dagger.Lazy<CleanListener> cleanEventsProvider;

  public MemoryTaskRouter(CallScheduler tracker,
      dagger.Lazy<FreedMemoryCalculator> memoryInfoProvider,
      dagger.Lazy<AnalyzeListener> progressProvider,
      dagger.Lazy<MemoryCleaner> cacheCleanerProvider,
      dagger.Lazy<CleanListener> cleanEventsProvider) {
    this.tracker = tracker;
    this.memoryInfoProvider = memoryInfoProvider;
    this.progressProvider = progressProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
    this.cleanEventsProvider = cleanEventsProvider;
  }

  @Override public Task2 createTask(Context context, String action, Bundle extras) {
    Task2 task = null;
    // A String switch throws NullPointerException for a null action; any other unknown action
    // leaves task null.
    switch (action) {
      case ANALYZE:
        task = createAnalyzeTask(context, action, extras);
        break;
      case CLEAN:
        task = createCleanTask(context, action, extras);
        break;
    }

    return task;
  }

  private Task2 createAnalyzeTask(Context context, String action, Bundle extras) {
    MemoryAnalyzeTask.Builder builder = new MemoryAnalyzeTask.Builder(context, action, tracker, memoryInfoProvider.get());
    // No extras and no flag both mean no listener, since getBoolean defaults to false.
    boolean trackProgress = extras != null && extras.getBoolean(EXTRA_TRACK_PROGRESS);
    if (trackProgress) {
      builder.setListener(progressProvider.get());
    }

    return builder.build();
  }

  private Task2 createCleanTask(Context context, String action, Bundle extras) {
    MemoryCleanTask.Builder builder = new MemoryCleanTask.Builder(context, action, tracker, cacheCleanerProvider.get());
    boolean trackProgress = extras != null && extras.getBoolean(EXTRA_TRACK_PROGRESS);
    if (trackProgress) {
      builder.setListener(cleanEventsProvider.get());
    }

    // Without extras, setBatchEnabled is never called and the builder keeps its own default; with
    // extras, a missing EXTRA_TRACK_EVENT passes false.
    return (extras != null ? builder.setBatchEnabled(extras.getBoolean(EXTRA_TRACK_EVENT)) : builder).build();
  }
}
