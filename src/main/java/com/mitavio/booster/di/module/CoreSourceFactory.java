/*
 * Supplies a TaskFactory by fetching a JunkTaskFactory from sourceProvider and handing it through
 * CoreJunkModule.bindTaskFactory, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.junk.JunkTaskFactory;
import com.mitavio.booster.core.base.TaskFactory;

public final class CoreSourceFactory implements dagger.internal.Factory {
  private final CoreJunkModule module;

  private final javax.inject.Provider<JunkTaskFactory> sourceProvider;

  public CoreSourceFactory(
      CoreJunkModule module, javax.inject.Provider<JunkTaskFactory> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Every call reaches sourceProvider anew. A null coming back from the module throws a
   * NullPointerException with the message below rather than reaching the caller.
   */
  public TaskFactory get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.bindTaskFactory(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TaskFactory> create(
      CoreJunkModule module, javax.inject.Provider<JunkTaskFactory> sourceProvider) {
    return new CoreSourceFactory(module, sourceProvider);
  }
}
