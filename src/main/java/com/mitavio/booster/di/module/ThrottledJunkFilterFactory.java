package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.filter.JunkFilter;
import com.mitavio.booster.junk.scan.filter.ThrottledJunkFilter;

/**
 * get() takes a fresh ThrottledJunkFilter from sourceProvider each time and returns it as a
 * JunkFilter.
 */
public final class ThrottledJunkFilterFactory implements a.a.b_2 {
  private final JunkModule module;

  private final c.a.a_2<ThrottledJunkFilter> sourceProvider;

  public ThrottledJunkFilterFactory(
      JunkModule module, c.a.a_2<ThrottledJunkFilter> sourceProvider) {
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

  public JunkFilter get() {
    return a.a.d_2.a(
        module.bindThrottledJunkFilter(sourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<JunkFilter> create(
      JunkModule module, c.a.a_2<ThrottledJunkFilter> sourceProvider) {
    return new ThrottledJunkFilterFactory(module, sourceProvider);
  }
}
