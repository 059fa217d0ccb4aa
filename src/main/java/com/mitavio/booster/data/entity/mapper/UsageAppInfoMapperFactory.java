/*
 * Creates a new UsageAppInfoMapper on each get call, using the Context that contextProvider
 * returns. It then runs the members injector on the mapper before returning it.
 */
package com.mitavio.booster.data.entity.mapper;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UsageAppInfoMapperFactory implements Factory<UsageAppInfoMapper> {
  private final MembersInjector<UsageAppInfoMapper> mapperProvider;

  /**
   * Read again on every get, so each mapper takes whatever Context the provider supplies at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public UsageAppInfoMapperFactory(MembersInjector<UsageAppInfoMapper> mapperProvider,
      Provider<Context> contextProvider) {
    // Both providers are required, but these asserts check that only when Java assertions are
    // enabled.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsageAppInfoMapper get() {
    return MembersInjectors.injectMembers(mapperProvider, new UsageAppInfoMapper(contextProvider.get()));
  }

  public static Factory<UsageAppInfoMapper> create(MembersInjector<UsageAppInfoMapper> mapperProvider,
      Provider<Context> contextProvider) {
    return new UsageAppInfoMapperFactory(mapperProvider, contextProvider);
  }
}
