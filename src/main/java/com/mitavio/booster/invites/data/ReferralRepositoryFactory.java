package com.mitavio.booster.invites.data;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() builds a new ReferralRepository on every call, over whatever ReferralSource
 * sourceProvider.get() returns at that moment.
 */
public final class ReferralRepositoryFactory implements Factory {
  private final Provider<ReferralSource> sourceProvider;

  public ReferralRepositoryFactory(Provider<ReferralSource> sourceProvider) {
    // assert only runs when assertions are enabled. Otherwise a null provider is stored and fails
    // later, in get().
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  public ReferralRepository get() {
    return new ReferralRepository(sourceProvider.get());
  }

  public static Factory<ReferralRepository> create(Provider<ReferralSource> sourceProvider) {
    return new ReferralRepositoryFactory(sourceProvider);
  }
}
