/*
 * Graph factory that returns the context held by a ContextModule, the same object on every get().
 * It throws a NullPointerException if the module was built with a null context.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModuleFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModuleFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextModuleFactory(module);
  }
}
