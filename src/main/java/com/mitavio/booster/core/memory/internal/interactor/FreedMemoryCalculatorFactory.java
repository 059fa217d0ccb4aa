package com.mitavio.booster.core.memory.internal.interactor;

import android.app.ActivityManager;

import a.a.b_2;
import c.a.a_2;
import com.mitavio.booster.core.memory.internal.data.RunningAppsRepository;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.eventbus.EventBus;

/**
 * Creates a new FreedMemoryCalculator on each b() call. It pulls the repository, ActivityManager
 * and event bus from their providers at that moment.
 */
public final class FreedMemoryCalculatorFactory implements b_2<FreedMemoryCalculator> {

  private final a_2<RunningAppsRepository> runningAppsSourceProvider;

  private final a_2<ActivityManager> activityManagerProvider;

  private final a_2<EventBus<ProgressEvent>> progressSubjectProvider;

  public FreedMemoryCalculatorFactory(
      a_2<RunningAppsRepository> runningAppsSourceProvider, 
      a_2<ActivityManager> activityManagerProvider, 
      a_2<EventBus<ProgressEvent>> progressSubjectProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider surfaces as a
    // NullPointerException in b().
    assert runningAppsSourceProvider != null;
    this.runningAppsSourceProvider = runningAppsSourceProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert progressSubjectProvider != null;
    this.progressSubjectProvider = progressSubjectProvider;
  }

  @Override
  public FreedMemoryCalculator b() {
    return new FreedMemoryCalculator(
        runningAppsSourceProvider.b(), activityManagerProvider.b(), progressSubjectProvider.b());
  }

  /**
   * Equivalent to calling the constructor, but returned typed as b_2.
   */
  public static b_2<FreedMemoryCalculator> create(
      a_2<RunningAppsRepository> runningAppsSourceProvider, 
      a_2<ActivityManager> activityManagerProvider, 
      a_2<EventBus<ProgressEvent>> progressSubjectProvider) {
    return new FreedMemoryCalculatorFactory(
        runningAppsSourceProvider, activityManagerProvider, progressSubjectProvider);
  }
}
