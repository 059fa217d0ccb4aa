/*
 * Exposes MemoryTrimmerProvider as a MemoryTrimmerSource by passing the instance from the provider
 * through MemoryModule.bindMemoryTrimmer, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import com.mitavio.booster.core.memory.internal.trimmer.MemoryTrimmerProvider;
import com.mitavio.booster.core.memory.internal.trimmer.MemoryTrimmerSource;

public final class MemoryTrimmerFactory implements Factory<MemoryTrimmerSource> {
  private final MemoryModule module;

  private final javax.inject.Provider<MemoryTrimmerProvider> provider;

  public MemoryTrimmerFactory(MemoryModule module, javax.inject.Provider<MemoryTrimmerProvider> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MemoryTrimmerSource get() {
    // The provider is asked again on every call, so whether two calls share a trimmer depends on
    // that provider, not on this factory. A null makes get() throw NullPointerException.
    MemoryTrimmerSource provided = module.bindMemoryTrimmer(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemoryTrimmerSource> create(MemoryModule module, javax.inject.Provider<MemoryTrimmerProvider> provider) {
    return new MemoryTrimmerFactory(module, provider);
  }
}
