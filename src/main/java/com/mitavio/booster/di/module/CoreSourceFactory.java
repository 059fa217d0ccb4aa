package com.mitavio.booster.di.module;

import com.mitavio.booster.core.junk.JunkTaskFactory;
import com.mitavio.booster.core.base.TaskFactory;

/**
 * get() takes a fresh JunkTaskFactory from sourceProvider each time and returns it as a
 * TaskFactory.
 */
public final class CoreSourceFactory implements a.a.b_2 {
  private final CoreJunkModule module;

  private final c.a.a_2<JunkTaskFactory> sourceProvider;

  public CoreSourceFactory(
      CoreJunkModule module, c.a.a_2<JunkTaskFactory> sourceProvider) {
    // Asserts are skipped unless enabled; a null then fails with NullPointerException in get().
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public TaskFactory get() {
    return a.a.d_2.a(
        module.bindTaskFactory(sourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<TaskFactory> create(
      CoreJunkModule module, c.a.a_2<JunkTaskFactory> sourceProvider) {
    return new CoreSourceFactory(module, sourceProvider);
  }
}
