package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.source.InstalledAppSource;
import com.mitavio.booster.junk.scan.source.JunkSource;

/**
 * get() takes a fresh InstalledAppSource from sourceProvider each time and returns it as a
 * JunkSource.
 */
public final class InstalledAppSourceFactory implements a.a.b_2 {
  private final JunkModule module;

  private final c.a.a_2<InstalledAppSource> sourceProvider;

  public InstalledAppSourceFactory(
      JunkModule module, c.a.a_2<InstalledAppSource> sourceProvider) {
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
        module.bindInstalledAppSource(sourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<JunkSource> create(
      JunkModule module, c.a.a_2<InstalledAppSource> sourceProvider) {
    return new InstalledAppSourceFactory(module, sourceProvider);
  }
}
