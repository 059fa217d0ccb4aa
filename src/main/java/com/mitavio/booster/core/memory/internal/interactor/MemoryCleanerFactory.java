package com.mitavio.booster.core.memory.internal.interactor;

import android.app.ActivityManager;
import android.content.Context;

import a.a.b_2;
import c.a.a_2;
import com.mitavio.booster.core.memory.internal.data.RunningAppsRepository;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.eventbus.EventBus;

/**
 * Creates a new MemoryCleaner on each b() call. Each dependency is fetched from its provider at
 * that call, not at construction.
 */
public final class MemoryCleanerFactory implements b_2<MemoryCleaner> {

  private final a_2<Context> contextProvider;

  private final a_2<RunningAppsRepository> runningAppsSourceProvider;

  private final a_2<ActivityManager> activityManagerProvider;

  private final a_2<EventBus<ProgressEvent>> progressSubjectProvider;

  public MemoryCleanerFactory(
      a_2<Context> contextProvider, 
      a_2<RunningAppsRepository> runningAppsSourceProvider, 
      a_2<ActivityManager> activityManagerProvider, 
      a_2<EventBus<ProgressEvent>> progressSubjectProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider throws
    // NullPointerException on the first b().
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
  public MemoryCleaner b() {
    return new MemoryCleaner(
        contextProvider.b(), runningAppsSourceProvider.b(), activityManagerProvider.b(), progressSubjectProvider.b());
  }

  /**
   * Same as the constructor. It exists so callers can obtain the factory as a b_2.
   */
  public static b_2<MemoryCleaner> create(
      a_2<Context> contextProvider, 
      a_2<RunningAppsRepository> runningAppsSourceProvider, 
      a_2<ActivityManager> activityManagerProvider, 
      a_2<EventBus<ProgressEvent>> progressSubjectProvider) {
    return new MemoryCleanerFactory(
        contextProvider, runningAppsSourceProvider, activityManagerProvider, progressSubjectProvider);
  }
}
