/*
 * Binds the Realm-backed app data source as com.mitavio.booster.app.AppRepository. That type
 * differs from the domain.cache AppRepository that UseCaseFactory serves.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.app.AppRepository;
import com.mitavio.booster.data.repository.AppRealmDataSource;

/**
 * Supplies AppRepository as the AppRealmDataSource from the provider. Each get() asks the provider
 * again.
 */
public final class EvictFactory implements Factory<AppRepository> {
  private final EvictionModule module;

  private final Provider<AppRealmDataSource> provider;

  /**
   * Nothing is built here; the module and provider are only stored, and the asserts run only when
   * Java assertions are enabled.
   */
  public EvictFactory(EvictionModule module, Provider<AppRealmDataSource> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AppRepository get() {
    // bindEvict returns its argument unchanged, so a null from the provider reaches the check
    // below and becomes a NullPointerException.
    AppRepository provided = module.bindEvict(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppRepository> create(EvictionModule module, Provider<AppRealmDataSource> provider) {
    return new EvictFactory(module, provider);
  }
}
