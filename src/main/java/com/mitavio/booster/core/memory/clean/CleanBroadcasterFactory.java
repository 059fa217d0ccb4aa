/*
 * Dagger factory that builds a new CleanBroadcaster on every get call, using whatever Context the
 * provider returns at that moment.
 */
package com.mitavio.booster.core.memory.clean;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CleanBroadcasterFactory implements Factory<CleanBroadcaster> {
  private final Provider<Context> contextProvider;

  public CleanBroadcasterFactory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CleanBroadcaster get() {
    return new CleanBroadcaster(contextProvider.get());
  }

  public static Factory<CleanBroadcaster> create(Provider<Context> contextProvider) {
    return new CleanBroadcasterFactory(contextProvider);
  }
}
