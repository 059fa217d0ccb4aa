/*
 * Supplies a new AnalyzeBroadcaster on each get(), built from whatever Context the provider
 * returns.
 */
package com.mitavio.booster.core.junk.analyze;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcasterFactory implements Factory<AnalyzeBroadcaster> {
  private final Provider<Context> contextProvider;

  public BroadcasterFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyzeBroadcaster get() {
    // Nothing is cached here, so each call yields a separate broadcaster with its own running
    // total.
    return new AnalyzeBroadcaster(contextProvider.get());
  }

  public static Factory<AnalyzeBroadcaster> create(Provider<Context> contextProvider) {  
    return new BroadcasterFactory(contextProvider);
  }
}
