/*
 * Exposes MemoryTaskRouter as the TaskFactory type. get() takes a router from the provider, and
 * MemoryModule.bindMemoryCore returns that same object.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.memory.MemoryTaskRouter;

public final class MemoryCoreFactory implements Factory<TaskFactory> {
  private final MemoryModule module;

  private final javax.inject.Provider<MemoryTaskRouter> provider;

  public MemoryCoreFactory(MemoryModule module, javax.inject.Provider<MemoryTaskRouter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TaskFactory get() {
    // Because the binding returns its argument unchanged, the TaskFactory handed out is the
    // provider's router itself. A null router triggers the NullPointerException below.
    TaskFactory provided = module.bindMemoryCore(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TaskFactory> create(MemoryModule module, javax.inject.Provider<MemoryTaskRouter> provider) {
    return new MemoryCoreFactory(module, provider);
  }
}
