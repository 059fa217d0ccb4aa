/*
 * Exposes JunkCleanBroadcaster as a JunkCleanListener through
 * CoreJunkModule.bindJunkCleanListener, taking a broadcaster from the provider on each get().
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.core.junk.clean.JunkCleanBroadcaster;
import com.mitavio.booster.core.junk.clean.JunkCleanListener;

public final class JunkProviderFactory implements Factory<JunkCleanListener> {
  private final CoreJunkModule module;

  private final Provider<JunkCleanBroadcaster> provider;

  /**
   * The module and provider are only stored; nothing is resolved until get().
   */
  public JunkProviderFactory(CoreJunkModule module, Provider<JunkCleanBroadcaster> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public JunkCleanListener get() {
    // The result comes only from CoreJunkModule's method. If that yields null, get() throws
    // NullPointerException instead of returning it.
    JunkCleanListener provided = module.bindJunkCleanListener(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<JunkCleanListener> create(CoreJunkModule module, Provider<JunkCleanBroadcaster> provider) {
    return new JunkProviderFactory(module, provider);
  }
}
