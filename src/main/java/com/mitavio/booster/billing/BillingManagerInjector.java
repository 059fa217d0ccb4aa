/*
 * Fills BillingManager's storage field with a lazy wrapper around the preferences provider, so
 * preferences are first obtained on the first get() call.
 */
package com.mitavio.booster.billing;

import com.mitavio.booster.storage.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillingManagerInjector implements MembersInjector<BillingManager> {
  private final Provider<AppPreferences> storageProvider;

  public BillingManagerInjector(Provider<AppPreferences> storageProvider) {
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<BillingManager> create(Provider<AppPreferences> storageProvider) {
    return new BillingManagerInjector(storageProvider);
  }

  @Override
  public void injectMembers(BillingManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy caches the first value provided, so each storage.get() in BillingManager
    // returns that same instance.
    instance.storage = dagger.internal.DoubleCheck.lazy(storageProvider);
  }
}
