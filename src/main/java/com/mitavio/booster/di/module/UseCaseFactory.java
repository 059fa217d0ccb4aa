/*
 * Supplies the domain.cache AppRepository by passing the provider's AppUsageRepository2 through
 * EvictionModule.bindUseCase, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.app.AppUsageRepository2;
import com.mitavio.booster.domain.cache.AppRepository;

public final class UseCaseFactory implements Factory<AppRepository> {
  private final EvictionModule module;

  private final Provider<AppUsageRepository2> provider;

  public UseCaseFactory(EvictionModule module, Provider<AppUsageRepository2> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AppRepository get() {
    // This is not the AppRepository that EvictFactory supplies, which is the
    // com.mitavio.booster.app type backed by the Realm data source. A null repository makes get()
    // throw.
    AppRepository provided = module.bindUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppRepository> create(EvictionModule module, Provider<AppUsageRepository2> provider) {
    return new UseCaseFactory(module, provider);
  }
}
