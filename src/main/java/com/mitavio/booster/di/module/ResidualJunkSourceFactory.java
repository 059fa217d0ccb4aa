package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.source.JunkSource;
import com.mitavio.booster.junk.scan.source.ResidualJunkSource;

/**
 * get() takes a fresh ResidualJunkSource from sourceProvider each time and returns it as a
 * JunkSource.
 */
public final class ResidualJunkSourceFactory implements a.a.b_2 {
  private final JunkModule module;

  private final c.a.a_2<ResidualJunkSource> sourceProvider;

  public ResidualJunkSourceFactory(
      JunkModule module, c.a.a_2<ResidualJunkSource> sourceProvider) {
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

  public JunkSource get() {
    return a.a.d_2.a(
        module.bindResidualJunkSource(sourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<JunkSource> create(
      JunkModule module, c.a.a_2<ResidualJunkSource> sourceProvider) {
    return new ResidualJunkSourceFactory(module, sourceProvider);
  }
}
