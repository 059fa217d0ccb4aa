package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;

/**
 * Builds a new PackageJunkFilter on every request from a single file environment provider.
 */
public final class PackageJunkFilterFactory implements a.a.b_2 {
  private final c.a.a_2<FileEnvironment> fileEnvironmentProvider;

  public PackageJunkFilterFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createFilter();
  }

  public PackageJunkFilter createFilter() {
    return new PackageJunkFilter(
        fileEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<PackageJunkFilter> newFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    return new PackageJunkFilterFactory(fileEnvironmentProvider);
  }
}
