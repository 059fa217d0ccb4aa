/*
 * Dagger factory for the data-side icon lookup; it differs from DomainRepositoryFactory only in
 * which AppIconProvider interface and which concrete class it binds.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.data.repository.AppIconProvider;
import com.mitavio.booster.data.repository.AppIconLoader;

/**
 * Hands out AppIconLoader as AppIconProvider through bindDataSource. The loader is taken from
 * the provider on each get call.
 */
public final class DataSourceFactory implements Factory<AppIconProvider> {
  private final ActivityModule3 module;
  /**
   * Whether the loader is shared between calls depends on this provider; the factory adds no
   * caching of its own.
   */
  private final Provider<AppIconLoader> provider;

  public DataSourceFactory(ActivityModule3 module, Provider<AppIconLoader> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public AppIconProvider get() {  
    // A null loader fails fast here with NullPointerException instead of reaching the consumer.
    return Preconditions.checkNotNull(module.bindDataSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppIconProvider> create(ActivityModule3 module, Provider<AppIconLoader> provider) {  
    return new DataSourceFactory(module, provider);
  }
}
