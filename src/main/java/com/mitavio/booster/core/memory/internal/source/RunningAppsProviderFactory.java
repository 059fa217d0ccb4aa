package com.mitavio.booster.core.memory.internal.source;

import android.content.Context;

import a.a.b_2;
import c.a.a_2;

/**
 * Builds a new RunningAppsProvider on every b() call, using the context the provider returns at
 * that moment.
 */
public final class RunningAppsProviderFactory implements b_2<RunningAppsProvider> {

  private final a_2<Context> contextProvider;

  public RunningAppsProviderFactory(a_2<Context> contextProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later, in b().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }


  @Override
  public RunningAppsProvider b() {
    return new RunningAppsProvider(contextProvider.b());
  }

  public static b_2<RunningAppsProvider> create(a_2<Context> contextProvider) {
    return new RunningAppsProviderFactory(contextProvider);
  }
}
