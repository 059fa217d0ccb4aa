/*
 * Exposes AnalyzeBroadcaster as an AnalyzeListener. get() fetches a broadcaster from the provider,
 * and MemoryModule.bindAnalyzeListener returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import com.mitavio.booster.core.memory.analyze.AnalyzeBroadcaster;
import com.mitavio.booster.core.memory.analyze.AnalyzeListener;

public final class MemoryReaderFactory implements Factory<AnalyzeListener> {
  private final MemoryModule module;

  private final javax.inject.Provider<AnalyzeBroadcaster> provider;

  public MemoryReaderFactory(MemoryModule module, javax.inject.Provider<AnalyzeBroadcaster> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AnalyzeListener get() {
    // Because the binding returns its argument unchanged, the listener and the broadcaster are one
    // object. A null from the provider becomes a NullPointerException below.
    AnalyzeListener provided = module.bindAnalyzeListener(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyzeListener> create(MemoryModule module, javax.inject.Provider<AnalyzeBroadcaster> provider) {
    return new MemoryReaderFactory(module, provider);
  }
}
