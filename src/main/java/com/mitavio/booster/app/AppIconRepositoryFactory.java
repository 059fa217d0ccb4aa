/*
 * Dagger factory that builds a new AppIconRepository on every get, with the icon provider fetched
 * from its Provider at that moment.
 */
package com.mitavio.booster.app;

import com.mitavio.booster.data.repository.AppIconProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppIconRepositoryFactory implements Factory<AppIconRepository> {
  private final Provider<AppIconProvider> iconProvider;

  public AppIconRepositoryFactory(
      Provider<AppIconProvider> iconProvider) {
    // Checked only when assertions are enabled.
    assert iconProvider != null;
    this.iconProvider = iconProvider;
  }

  @Override
  public AppIconRepository get() {
    return new AppIconRepository(iconProvider.get());
  }

  public static Factory<AppIconRepository> create(
      Provider<AppIconProvider> iconProvider) {
    return new AppIconRepositoryFactory(iconProvider);
  }
}
