package com.mitavio.booster.di.module;

import com.mitavio.booster.core.junk.analyze.AnalyzeBroadcaster;
import com.mitavio.booster.core.junk.analyze.AnalyzeListener;

/**
 * get() takes a fresh AnalyzeBroadcaster from itemProvider each time and returns it as an
 * AnalyzeListener.
 */
public final class AnalyzeListenerFactory implements a.a.b_2 {
  private final CoreJunkModule module;

  private final c.a.a_2<AnalyzeBroadcaster> itemProvider;

  public AnalyzeListenerFactory(
      CoreJunkModule module, c.a.a_2<AnalyzeBroadcaster> itemProvider) {
    // Asserts are skipped unless enabled; a null then fails with NullPointerException in get().
    assert module != null;
    this.module = module;
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public AnalyzeListener get() {
    return a.a.d_2.a(
        module.bindAnalyzeListener(itemProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<AnalyzeListener> create(
      CoreJunkModule module, c.a.a_2<AnalyzeBroadcaster> itemProvider) {
    return new AnalyzeListenerFactory(module, itemProvider);
  }
}
