/*
 * Supplies BaseInjectedActivity's storage field as a lazy wrapper around the preferences provider,
 * either through injectMembers or through the static injectStorage.
 */
package com.mitavio.booster.activities.base;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

public final class BaseInjectedActivityMembersInjector implements MembersInjector<BaseInjectedActivity> {
  private final Provider<AppPreferences> storageProvider;

  public BaseInjectedActivityMembersInjector(Provider<AppPreferences> storageProvider) {
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<BaseInjectedActivity> create(Provider<AppPreferences> storageProvider) {
    return new BaseInjectedActivityMembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(BaseInjectedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider only on the first get and returns that cached value
    // afterwards, safely across threads; each injection creates a new wrapper.
    instance.storage = DoubleCheck.lazy(storageProvider);
  }

  /**
   * Unlike injectMembers there is no null check here, so a null instance throws
   * NullPointerException on the assignment.
   */
  public static void injectStorage(
      BaseInjectedActivity instance, Provider<AppPreferences> storageProvider) {
    instance.storage = DoubleCheck.lazy(storageProvider);
  }
}
