package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.FileEnvironment;

/**
 * Builds a new FolderJunkSource on every request; no instance is cached here.
 */
public final class FolderJunkSourceFactory implements a.a.b_2 {
  private final c.a.a_2<ApplicationEnvironment> appEnvironmentProvider;

  private final c.a.a_2<FileEnvironment> fileEnvironmentProvider;

  public FolderJunkSourceFactory(
      c.a.a_2<ApplicationEnvironment> appEnvironmentProvider,
      c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in createSource.
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createSource();
  }

  /**
   * Both providers are called on every invocation, application environment first, then file
   * environment.
   */
  public FolderJunkSource createSource() {
    return new FolderJunkSource(
        appEnvironmentProvider.b(),
        fileEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<FolderJunkSource> newFactory(c.a.a_2<ApplicationEnvironment> appEnvironmentProvider, c.a.a_2<FileEnvironment> fileEnvironmentProvider) {
    return new FolderJunkSourceFactory(appEnvironmentProvider, fileEnvironmentProvider);
  }
}
