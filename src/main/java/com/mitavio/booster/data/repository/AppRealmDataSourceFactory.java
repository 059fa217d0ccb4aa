/*
 * Creates an AppRealmDataSource on each get call from the Realm configuration, the App mapper and
 * the cache policy supplied by the providers. It then passes the new instance through the members
 * injector before returning it.
 */
package com.mitavio.booster.data.repository;

import com.mitavio.booster.data.entity.AppEntity;
import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.convert.BiConverter;

import io.realm.RealmConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AppRealmDataSourceFactory implements Factory<AppRealmDataSource> {
  private final MembersInjector<AppRealmDataSource> dataSourceProvider;

  private final Provider<RealmConfiguration> realmProvider;

  private final Provider<BiConverter<AppEntity, App>> mapperProvider;

  private final Provider<CachePolicy> policyProvider;

  public AppRealmDataSourceFactory(MembersInjector<AppRealmDataSource> dataSourceProvider,
      Provider<RealmConfiguration> realmProvider, Provider<BiConverter<AppEntity, App>> mapperProvider,
      Provider<CachePolicy> policyProvider) {
    // These asserts reject null providers only when Java assertions are enabled.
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
  public AppRealmDataSource get() {
    // Every call reads all three providers again, so repeated get calls return separate data
    // sources, each built from whatever the providers supply at that moment.
    return MembersInjectors.injectMembers(dataSourceProvider, new AppRealmDataSource(realmProvider.get(), mapperProvider.get(), policyProvider.get()));
  }

  public static Factory<AppRealmDataSource> create(
      MembersInjector<AppRealmDataSource> dataSourceProvider, Provider<RealmConfiguration> realmProvider,
      Provider<BiConverter<AppEntity, App>> mapperProvider,
      Provider<CachePolicy> policyProvider) {
    return new AppRealmDataSourceFactory(dataSourceProvider, realmProvider, mapperProvider, policyProvider);
  }
}
