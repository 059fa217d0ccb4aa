package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;

/**
 * Builds a new AnalysisSource on every request from a single file environment provider.
 */
public final class AnalysisSourceFactory implements a.a.b_2 {
  private final c.a.a_2<FileEnvironment> fileEnvironmentProvider;

  public AnalysisSourceFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createSource();
  }

  public AnalysisSource createSource() {
    return new AnalysisSource(
        fileEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<AnalysisSource> newFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    return new AnalysisSourceFactory(fileEnvironmentProvider);
  }
}
