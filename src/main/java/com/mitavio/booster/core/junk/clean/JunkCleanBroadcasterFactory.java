package com.mitavio.booster.core.junk.clean;

import android.content.Context;

/**
 * Each get() call builds a new JunkCleanBroadcaster, and contextProvider is asked for the Context
 * again every time.
 */
public final class JunkCleanBroadcasterFactory implements dagger.internal.Factory<JunkCleanBroadcaster> {
  private final javax.inject.Provider<Context> contextProvider;

  public JunkCleanBroadcasterFactory(javax.inject.Provider<Context> contextProvider) {  
    // This check runs only when Java assertions are enabled. Otherwise a null provider is stored
    // without complaint.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JunkCleanBroadcaster get() {  
    return new JunkCleanBroadcaster(contextProvider.get());
  }

  public static dagger.internal.Factory<JunkCleanBroadcaster> create(javax.inject.Provider<Context> contextProvider) {  
    return new JunkCleanBroadcasterFactory(contextProvider);
  }
}
