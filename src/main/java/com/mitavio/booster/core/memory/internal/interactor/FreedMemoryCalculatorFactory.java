package com.mitavio.booster.core.memory.internal.interactor;

import android.app.ActivityManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.core.memory.internal.source.RunningAppsSource;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.eventbus.EventBus;

/**
 * Creates a new FreedMemoryCalculator on each get() call. It pulls the repository, ActivityManager
 * and event bus from their providers at that moment.
 */
public final class FreedMemoryCalculatorFactory implements Factory<FreedMemoryCalculator> {

  private final Provider<RunningAppsSource> runningAppsSourceProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<EventBus<ProgressEvent>> progressSubjectProvider;

  public FreedMemoryCalculatorFactory(
      Provider<RunningAppsSource> runningAppsSourceProvider, 
      Provider<ActivityManager> activityManagerProvider, 
      Provider<EventBus<ProgressEvent>> progressSubjectProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider surfaces as a
    // NullPointerException in get().
    assert runningAppsSourceProvider != null;
    this.runningAppsSourceProvider = runningAppsSourceProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert progressSubjectProvider != null;
    this.progressSubjectProvider = progressSubjectProvider;
  }

  @Override
  public FreedMemoryCalculator get() {
    return new FreedMemoryCalculator(
        runningAppsSourceProvider.get(), activityManagerProvider.get(), progressSubjectProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but returned typed as Factory.
   */
  public static Factory<FreedMemoryCalculator> create(
      Provider<RunningAppsSource> runningAppsSourceProvider, 
      Provider<ActivityManager> activityManagerProvider, 
      Provider<EventBus<ProgressEvent>> progressSubjectProvider) {
    return new FreedMemoryCalculatorFactory(
        runningAppsSourceProvider, activityManagerProvider, progressSubjectProvider);
  }
}
