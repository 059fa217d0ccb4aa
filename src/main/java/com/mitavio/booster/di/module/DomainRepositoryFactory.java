/*
 * Dagger factory for the domain cache's AppIconProvider: each get takes an AppIconRepository from
 * the provider and returns it through ActivityModule3.bindRepository, which adds no wrapper.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.app.AppIconRepository;
import com.mitavio.booster.domain.cache.AppIconProvider;

public final class DomainRepositoryFactory implements Factory<AppIconProvider> {
  private final ActivityModule3 module;
  /**
   * Not cached here; each get asks this provider again.
   */
  private final Provider<AppIconRepository> provider;

  public DomainRepositoryFactory(ActivityModule3 module, Provider<AppIconRepository> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override 
  public AppIconProvider get() {  
    // checkNotNull turns a null repository into an immediate NullPointerException carrying the
    // message given.
    return Preconditions.checkNotNull(module.bindRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppIconProvider> create(ActivityModule3 module, Provider<AppIconRepository> provider) {  
    return new DomainRepositoryFactory(module, provider);
  }
}
