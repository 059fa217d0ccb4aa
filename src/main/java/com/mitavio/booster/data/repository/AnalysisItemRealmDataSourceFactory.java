/*
 * Creates an AnalysisItemRealmDataSource on each get call from the Realm configuration, the entity
 * mapper and the cache policy supplied by the providers. It then runs the members injector on the
 * new instance. The data source's constructor is protected, and this factory can call it because
 * it is in the same package.
 */
package com.mitavio.booster.data.repository;

import com.mitavio.booster.data.entity.WhatsAppMediaEntity;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.lordavio.rx.convert.BiConverter;

import io.realm.RealmConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AnalysisItemRealmDataSourceFactory implements Factory<AnalysisItemRealmDataSource> {
  private final MembersInjector<AnalysisItemRealmDataSource> dataSourceProvider;

  private final Provider<RealmConfiguration> realmProvider;

  private final Provider<BiConverter<WhatsAppMediaEntity, AnalysisItem>> mapperProvider;

  private final Provider<CachePolicy> policyProvider;

  public AnalysisItemRealmDataSourceFactory(
      MembersInjector<AnalysisItemRealmDataSource> dataSourceProvider, Provider<RealmConfiguration> realmProvider,
      Provider<BiConverter<WhatsAppMediaEntity, AnalysisItem>> mapperProvider,
      Provider<CachePolicy> policyProvider) {
    // Each provider is required, but these asserts check that only when Java assertions are
    // enabled. With assertions off, a null provider is stored as it is and is first dereferenced
    // in get.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert policyProvider != null;
    this.policyProvider = policyProvider;
  }

  @Override
  public AnalysisItemRealmDataSource get() {
    // Every call reads all three providers again. The arguments must follow the constructor's
    // order: configuration, then mapper, then policy.
    return MembersInjectors.injectMembers(dataSourceProvider, new AnalysisItemRealmDataSource(realmProvider.get(), mapperProvider.get(), policyProvider.get()));
  }

  public static Factory<AnalysisItemRealmDataSource> create(
      MembersInjector<AnalysisItemRealmDataSource> dataSourceProvider, Provider<RealmConfiguration> realmProvider,
      Provider<BiConverter<WhatsAppMediaEntity, AnalysisItem>> mapperProvider,
      Provider<CachePolicy> policyProvider) {
    return new AnalysisItemRealmDataSourceFactory(dataSourceProvider, realmProvider, mapperProvider, policyProvider);
  }
}
