/*
 * Exposes CleanBroadcaster as a CleanListener. get() pulls a broadcaster from the provider, and
 * MemoryModule.bindCleanListener returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import com.mitavio.booster.core.memory.clean.CleanBroadcaster;
import com.mitavio.booster.core.memory.clean.CleanListener;

public final class MemoryWriterFactory implements Factory<CleanListener> {
  private final MemoryModule module;

  private final javax.inject.Provider<CleanBroadcaster> provider;

  /**
   * Arguments are only stored, and the asserts catch a null early only when Java assertions are
   * enabled.
   */
  public MemoryWriterFactory(MemoryModule module, javax.inject.Provider<CleanBroadcaster> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CleanListener get() {
    // Mirrors MemoryReaderFactory for the clean side: the listener returned is the broadcaster
    // itself, and a null broadcaster ends in the NullPointerException below.
    CleanListener provided = module.bindCleanListener(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CleanListener> create(MemoryModule module, javax.inject.Provider<CleanBroadcaster> provider) {
    return new MemoryWriterFactory(module, provider);
  }
}
