/*
 * Dagger factory for AppUsageRepository2: each get builds a new instance from the current values
 * of the store, scanner and converter providers. The constructor only keeps the providers, so
 * nothing is created until get is called.
 */
package com.mitavio.booster.app;

import com.mitavio.booster.usage.scan.InstalledAppsScanner;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.unused.UsageAppInfo;
import com.lordavio.rx.convert.Converter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppUsageRepositoryFactory implements Factory<AppUsageRepository2> {
  private final Provider<AppRepository> usageStoreProvider;

  private final Provider<InstalledAppsScanner> usageDataSourceProvider;

  private final Provider<Converter<UsageAppInfo, App>> usageMapperProvider;

  public AppUsageRepositoryFactory(
      Provider<AppRepository> usageStoreProvider,
      Provider<InstalledAppsScanner> usageDataSourceProvider,
      Provider<Converter<UsageAppInfo, App>> usageMapperProvider) {
    // These null checks run only when assertions are enabled.
    assert usageStoreProvider != null;
    this.usageStoreProvider = usageStoreProvider;
    assert usageDataSourceProvider != null;
    this.usageDataSourceProvider = usageDataSourceProvider;
    assert usageMapperProvider != null;
    this.usageMapperProvider = usageMapperProvider;
  }

  @Override
  public AppUsageRepository2 get() {
    // Arguments follow AppUsageRepository2's constructor order: store, scanner, converter.
    return new AppUsageRepository2(
        usageStoreProvider.get(), usageDataSourceProvider.get(), usageMapperProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<AppUsageRepository2> create(
      Provider<AppRepository> usageStoreProvider,
      Provider<InstalledAppsScanner> usageDataSourceProvider,
      Provider<Converter<UsageAppInfo, App>> usageMapperProvider) {
    return new AppUsageRepositoryFactory(
        usageStoreProvider, usageDataSourceProvider, usageMapperProvider);
  }
}
