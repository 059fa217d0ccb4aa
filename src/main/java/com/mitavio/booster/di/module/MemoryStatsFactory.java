/*
 * Exposes MemoryStatsProvider as a MemoryStatsSource. Each get() takes an instance from the
 * provider and passes it through MemoryModule.bindMemoryStats, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import com.mitavio.booster.core.memory.internal.stats.MemoryStatsProvider;
import com.mitavio.booster.core.memory.internal.stats.MemoryStatsSource;

public final class MemoryStatsFactory implements Factory<MemoryStatsSource> {
  private final MemoryModule module;

  private final javax.inject.Provider<MemoryStatsProvider> provider;

  public MemoryStatsFactory(MemoryModule module, javax.inject.Provider<MemoryStatsProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MemoryStatsSource get() {
    // The injected javax.inject.Provider is the field named provider, while MemoryStatsProvider is
    // the type it supplies. The value here is the stats object, not another provider.
    MemoryStatsSource provided = module.bindMemoryStats(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemoryStatsSource> create(MemoryModule module, javax.inject.Provider<MemoryStatsProvider> provider) {
    return new MemoryStatsFactory(module, provider);
  }
}
