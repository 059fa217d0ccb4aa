/*
 * Dagger factory that builds a new AnalyzeBroadcaster on every get call, taking the Context from
 * the injected provider at that moment.
 */
package com.mitavio.booster.core.memory.analyze;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyzeBroadcasterFactory implements Factory<AnalyzeBroadcaster> {
  private final Provider<Context> contextProvider;

  public AnalyzeBroadcasterFactory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, inside
    // get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyzeBroadcaster get() {
    return new AnalyzeBroadcaster(contextProvider.get());
  }

  public static Factory<AnalyzeBroadcaster> create(Provider<Context> contextProvider) {
    return new AnalyzeBroadcasterFactory(contextProvider);
  }
}
