package com.mitavio.booster.core.memory.internal.source;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RunningAppsProvider on every get() call, using the context the provider returns at
 * that moment.
 */
public final class RunningAppsProviderFactory implements Factory<RunningAppsProvider> {

  private final Provider<Context> contextProvider;

  public RunningAppsProviderFactory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }


  @Override
  public RunningAppsProvider get() {
    return new RunningAppsProvider(contextProvider.get());
  }

  public static Factory<RunningAppsProvider> create(Provider<Context> contextProvider) {
    return new RunningAppsProviderFactory(contextProvider);
  }
}
