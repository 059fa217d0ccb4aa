/*
 * Supplies SimpleInjectedActivity's storage field as a lazy wrapper around the preferences
 * provider, either through injectMembers or through the static injectStorage.
 */
package com.mitavio.booster.activities.base;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

public final class SimpleInjectedActivityMembersInjector implements MembersInjector<SimpleInjectedActivity> {
  private final Provider<AppPreferences> storageProvider;

  public SimpleInjectedActivityMembersInjector(Provider<AppPreferences> storageProvider) {
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<SimpleInjectedActivity> create(Provider<AppPreferences> storageProvider) {
    return new SimpleInjectedActivityMembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(SimpleInjectedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider only on the first get and caches that result; each
    // injected activity gets its own wrapper.
    instance.storage = DoubleCheck.lazy(storageProvider);
  }

  /**
   * Skips the null check that injectMembers performs, so a null instance fails with
   * NullPointerException on the assignment.
   */
  public static void injectStorage(
      SimpleInjectedActivity instance, Provider<AppPreferences> storageProvider) {
    instance.storage = DoubleCheck.lazy(storageProvider);
  }
}
