package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.ApplicationEnvironment;

/**
 * Builds a new ThrottledJunkFilter on every request from a single application environment
 * provider.
 */
public final class ThrottledJunkFilterFactory implements a.a.b_2 {
  private final c.a.a_2<ApplicationEnvironment> appEnvironmentProvider;

  public ThrottledJunkFilterFactory(c.a.a_2<ApplicationEnvironment> appEnvironmentProvider) {
    // Checked only when assertions are enabled.
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public Object b() {
    return createFilter();
  }

  public ThrottledJunkFilter createFilter() {
    return new ThrottledJunkFilter(
        appEnvironmentProvider.b()
    );
  }

  public static a.a.b_2<ThrottledJunkFilter> newFactory(c.a.a_2<ApplicationEnvironment> appEnvironmentProvider) {
    return new ThrottledJunkFilterFactory(appEnvironmentProvider);
  }
}
