package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;

/**
 * Builds a new DuplicatedJunkFilter on every request from a single file environment provider.
 */
public final class DuplicatedJunkFilterFactory implements a.a.b_2 {
  private final c.a.a_2<FileEnvironment> fileEnvironmentProvider;

  public DuplicatedJunkFilterFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createFilter();
  }

  public DuplicatedJunkFilter createFilter() {
    return new DuplicatedJunkFilter(
        fileEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<DuplicatedJunkFilter> newFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    return new DuplicatedJunkFilterFactory(fileEnvironmentProvider);
  }
}
