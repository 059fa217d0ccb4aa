package com.mitavio.booster.session;

import a.b_2;
import c.a.a_2;
import com.mitavio.booster.storage.AppPreferences;

/**
 * Fills SessionTracker's storage and sessionPreferences from the two providers.
 */
public final class SessionTrackerInjector implements b_2<SessionTracker> {
  private final a_2<AppPreferences> storageProvider;
  private final a_2<NewSessionStore> sessionPreferencesProvider;

  public SessionTrackerInjector(a_2<AppPreferences> storageProvider,
      a_2<NewSessionStore> sessionPreferencesProvider) {  
    // These asserts run only with assertions enabled, so null providers can slip through.
    assert storageProvider != null;
    this.storageProvider = storageProvider;  
    assert sessionPreferencesProvider != null;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
  }

  public static b_2<SessionTracker> create(a_2<AppPreferences> storageProvider, a_2<NewSessionStore> sessionPreferencesProvider) {  
      return new SessionTrackerInjector(storageProvider, sessionPreferencesProvider);
  }

  @Override
  public void a(SessionTracker instance) {  
    // Rejects null explicitly instead of failing on the field writes.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storage = storageProvider.b();    instance.sessionPreferences = sessionPreferencesProvider.b();  }

}
