package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;

/**
 * Builds a new EmptyFolderSource on every request from a single file environment provider.
 */
public final class EmptyFolderSourceFactory implements a.a.b_2 {
  private final c.a.a_2<FileEnvironment> fileEnvironmentProvider;

  public EmptyFolderSourceFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createSource();
  }

  public EmptyFolderSource createSource() {
    return new EmptyFolderSource(
        fileEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<EmptyFolderSource> newFactory(c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    return new EmptyFolderSourceFactory(fileEnvironmentProvider);
  }
}
