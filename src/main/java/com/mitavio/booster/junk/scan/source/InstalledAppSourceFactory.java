package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.ApplicationEnvironment;

/**
 * Builds a new InstalledAppSource on every request from a single application environment provider.
 */
public final class InstalledAppSourceFactory implements a.a.b_2 {
  private final c.a.a_2<ApplicationEnvironment> appEnvironmentProvider;

  public InstalledAppSourceFactory(c.a.a_2<ApplicationEnvironment> appEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createSource();
  }

  public InstalledAppSource createSource() {
    return new InstalledAppSource(
        appEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<InstalledAppSource> newFactory(c.a.a_2<ApplicationEnvironment> appEnvironmentProvider) {
    return new InstalledAppSourceFactory(appEnvironmentProvider);
  }
}
