/*
 * Dagger factory for StartupAction; the constructor and create only store the provider of the
 * deeplink Provider action.
 */
package com.mitavio.booster.domain.startup;

import com.mitavio.booster.deeplink.provider.Provider;

import dagger.internal.Factory;

/**
 * Each get() wraps the push action the provider returns then.
 */
public final class StartupActionFactory implements Factory<StartupAction> {
  /**
   * Written out in full because the imported Provider is the deeplink type being supplied, not
   * javax.inject.Provider.
   */
  private final javax.inject.Provider<Provider> actionProvider;

  public StartupActionFactory(javax.inject.Provider<Provider> actionProvider) {
    assert actionProvider != null;
    this.actionProvider = actionProvider;
  }

  @Override
  public StartupAction get() {
    return new StartupAction(actionProvider.get());
  }

  public static Factory<StartupAction> create(javax.inject.Provider<Provider> actionProvider) {
    return new StartupActionFactory(actionProvider);
  }
}
