/*
 * Dagger members injector that fills StickyNotificationService's storageProvider field with a lazy
 * wrapper around the preferences provider; create is the static entry point.
 */
package com.mitavio.booster.monitor;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

public final class StickyNotificationService_MembersInjector implements MembersInjector<StickyNotificationService> {
  private final Provider<AppPreferences> storageProvider;

  public StickyNotificationService_MembersInjector(Provider<AppPreferences> storageProvider) {
    // Checked only when assertions are enabled.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<StickyNotificationService> create(Provider<AppPreferences> storageProvider) {  
    return new StickyNotificationService_MembersInjector(storageProvider);
  }

  @Override
  public void injectMembers(StickyNotificationService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy caches the first provided preferences object, so each service instance sees
    // a single one.
    instance.storageProvider = dagger.internal.DoubleCheck.lazy(storageProvider);
  }
}
