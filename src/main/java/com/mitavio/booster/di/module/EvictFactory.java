package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.data.AppDataSource;
import com.mitavio.booster.data.repository.AppRealmDataSource;

/**
 * Supplies AppDataSource as the AppRealmDataSource from the provider. Each get() asks the provider
 * again.
 */
public final class EvictFactory implements Factory<AppDataSource> {
  private final EvictionModule module;

  private final Provider<AppRealmDataSource> provider;

  public EvictFactory(EvictionModule module, Provider<AppRealmDataSource> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AppDataSource get() {
    AppDataSource provided = module.bindEvict(provider.get());
    // The binding is not @Nullable, so a null data source fails here rather than at first query.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppDataSource> create(EvictionModule module, Provider<AppRealmDataSource> provider) {
    return new EvictFactory(module, provider);
  }
}
