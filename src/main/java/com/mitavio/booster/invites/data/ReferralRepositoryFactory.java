package com.mitavio.booster.invites.data;

import a.a.b_2;
import c.a.a_2;

/**
 * get() builds a new ReferralRepository on every call, over whatever ReferralSource
 * sourceProvider.b() returns at that moment.
 */
public final class ReferralRepositoryFactory implements b_2 {
  private final a_2<ReferralSource> sourceProvider;

  public ReferralRepositoryFactory(a_2<ReferralSource> sourceProvider) {
    // assert only runs when assertions are enabled. Otherwise a null provider is stored and fails
    // later, in get().
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  public ReferralRepository get() {
    return new ReferralRepository(sourceProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<ReferralRepository> create(a_2<ReferralSource> sourceProvider) {
    return new ReferralRepositoryFactory(sourceProvider);
  }
}
