/*
 * Offers a ResidualJunkSource as a JunkSource: get() fetches it from sourceProvider and hands it
 * to JunkModule.bindResidualJunkSource, which returns the same object.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.source.JunkSource;
import com.mitavio.booster.junk.scan.source.ResidualJunkSource;

public final class ResidualJunkSourceFactory implements dagger.internal.Factory {
  private final JunkModule module;

  private final javax.inject.Provider<ResidualJunkSource> sourceProvider;

  public ResidualJunkSourceFactory(
      JunkModule module, javax.inject.Provider<ResidualJunkSource> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * The provider is asked again on every call and the module adds no wrapping, so a null result
   * surfaces here as a NullPointerException.
   */
  public JunkSource get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.bindResidualJunkSource(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JunkSource> create(
      JunkModule module, javax.inject.Provider<ResidualJunkSource> sourceProvider) {
    return new ResidualJunkSourceFactory(module, sourceProvider);
  }
}
