/*
 * Dagger members injector that fills SessionTracker's storage and sessionPreferences fields from
 * two providers, fetched anew on every injectMembers call. A null target throws a
 * NullPointerException, and the asserts only check the providers when assertions are enabled.
 */
package com.mitavio.booster.session;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

public final class SessionTrackerInjector implements MembersInjector<SessionTracker> {
  private final Provider<AppPreferences> storageProvider;
  private final Provider<NewSessionStore> sessionPreferencesProvider;

  public SessionTrackerInjector(Provider<AppPreferences> storageProvider,
      Provider<NewSessionStore> sessionPreferencesProvider) {  
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
    assert sessionPreferencesProvider != null;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
  }

  public static MembersInjector<SessionTracker> create(Provider<AppPreferences> storageProvider, Provider<NewSessionStore> sessionPreferencesProvider) {  
      return new SessionTrackerInjector(storageProvider, sessionPreferencesProvider);
  }

  @Override
  public void injectMembers(SessionTracker instance) {  
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // storage is set before sessionPreferences, so if the second provider throws, the first field
    // has already been assigned.
    instance.storage = storageProvider.get();    instance.sessionPreferences = sessionPreferencesProvider.get();  }

}
