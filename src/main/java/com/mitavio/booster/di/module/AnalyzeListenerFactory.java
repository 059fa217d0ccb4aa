/*
 * Exposes an AnalyzeBroadcaster as an AnalyzeListener: get() pulls the broadcaster from
 * itemProvider and hands it to CoreJunkModule.bindAnalyzeListener, which returns the same object.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.junk.analyze.AnalyzeBroadcaster;
import com.mitavio.booster.core.junk.analyze.AnalyzeListener;

public final class AnalyzeListenerFactory implements dagger.internal.Factory {
  private final CoreJunkModule module;

  private final javax.inject.Provider<AnalyzeBroadcaster> itemProvider;

  /**
   * The asserts only fire when assertions are enabled at run time. Otherwise a null module or
   * provider is stored and first fails inside get().
   */
  public AnalyzeListenerFactory(
      CoreJunkModule module, javax.inject.Provider<AnalyzeBroadcaster> itemProvider) {
    assert module != null;
    this.module = module;
    assert itemProvider != null;
    this.itemProvider = itemProvider;
  }

  public AnalyzeListener get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.bindAnalyzeListener(itemProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AnalyzeListener> create(
      CoreJunkModule module, javax.inject.Provider<AnalyzeBroadcaster> itemProvider) {
    return new AnalyzeListenerFactory(module, itemProvider);
  }
}
