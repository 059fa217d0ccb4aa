/*
 * Graph factory for the LoadController. Each get() calls ActivityModule.provideLoadController,
 * which creates a new CacheExpirationPolicy with the module's context and time-to-live, and throws
 * a NullPointerException on a null result.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.rx.paging.LoadController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagingModule implements Factory<LoadController> {
  private final ActivityModule module;

  public PagingModule(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoadController get() {
    return Preconditions.checkNotNull(
        module.provideLoadController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadController> create(ActivityModule module) {
    return new PagingModule(module);
  }
}
