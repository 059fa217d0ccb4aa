package com.mitavio.booster.core.memory.internal.interactor;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.core.memory.internal.source.RunningAppsSource;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.eventbus.EventBus;

/**
 * Creates a new MemoryCleaner on each get() call. Each dependency is fetched from its provider at
 * that call, not at construction.
 */
public final class MemoryCleanerFactory implements Factory<MemoryCleaner> {

  private final Provider<Context> contextProvider;

  private final Provider<RunningAppsSource> runningAppsSourceProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<EventBus<ProgressEvent>> progressSubjectProvider;

  public MemoryCleanerFactory(
      Provider<Context> contextProvider, 
      Provider<RunningAppsSource> runningAppsSourceProvider, 
      Provider<ActivityManager> activityManagerProvider, 
      Provider<EventBus<ProgressEvent>> progressSubjectProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider throws
    // NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert runningAppsSourceProvider != null;
    this.runningAppsSourceProvider = runningAppsSourceProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert progressSubjectProvider != null;
    this.progressSubjectProvider = progressSubjectProvider;
  }

  @Override
  public MemoryCleaner get() {
    return new MemoryCleaner(
        contextProvider.get(), runningAppsSourceProvider.get(), activityManagerProvider.get(), progressSubjectProvider.get());
  }

  /**
   * Same as the constructor. It exists so callers can obtain the factory as a Factory.
   */
  public static Factory<MemoryCleaner> create(
      Provider<Context> contextProvider, 
      Provider<RunningAppsSource> runningAppsSourceProvider, 
      Provider<ActivityManager> activityManagerProvider, 
      Provider<EventBus<ProgressEvent>> progressSubjectProvider) {
    return new MemoryCleanerFactory(
        contextProvider, runningAppsSourceProvider, activityManagerProvider, progressSubjectProvider);
  }
}
