package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;

/**
 * Builds a new AppDataJunkFilter on every request from a single file environment provider.
 */
public final class AppDataJunkFilterFactory implements a.a.b_2 {
  private final c.a.a_2<FileEnvironment> fileEnvironmentProvider;

  public AppDataJunkFilterFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createFilter();
  }

  public AppDataJunkFilter createFilter() {
    return new AppDataJunkFilter(
        fileEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<AppDataJunkFilter> newFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    return new AppDataJunkFilterFactory(fileEnvironmentProvider);
  }
}
