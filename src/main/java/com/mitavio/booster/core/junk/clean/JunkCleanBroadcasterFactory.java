package com.mitavio.booster.core.junk.clean;

import android.content.Context;

/**
 * Each b() call builds a new JunkCleanBroadcaster, and contextProvider is asked for the Context
 * again every time.
 */
public final class JunkCleanBroadcasterFactory implements a.a.b_2<JunkCleanBroadcaster> {
  private final c.a.a_2<Context> contextProvider;

  public JunkCleanBroadcasterFactory(c.a.a_2<Context> contextProvider) {  
    // This check runs only when Java assertions are enabled. Otherwise a null provider is stored
    // without complaint.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JunkCleanBroadcaster b() {  
    return new JunkCleanBroadcaster(contextProvider.b());
  }

  public static a.a.b_2<JunkCleanBroadcaster> create(c.a.a_2<Context> contextProvider) {  
    return new JunkCleanBroadcasterFactory(contextProvider);
  }
}
