package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;

/**
 * Builds a new ResidualJunkSource on every request from a single file environment provider.
 */
public final class ResidualJunkSourceFactory implements a.a.b_2 {
  private final c.a.a_2<FileEnvironment> fileEnvironmentProvider;

  public ResidualJunkSourceFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createSource();
  }

  public ResidualJunkSource createSource() {
    return new ResidualJunkSource(
        fileEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<ResidualJunkSource> newFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    return new ResidualJunkSourceFactory(fileEnvironmentProvider);
  }
}
