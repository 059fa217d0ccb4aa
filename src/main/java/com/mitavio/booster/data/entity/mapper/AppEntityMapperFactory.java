/*
 * Supplies AppEntityMapper instances: each get call creates a new mapper and runs the members
 * injector on it before returning it.
 */
package com.mitavio.booster.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppEntityMapperFactory implements Factory<AppEntityMapper> {
  private final MembersInjector<AppEntityMapper> mapperProvider;

  public AppEntityMapperFactory(MembersInjector<AppEntityMapper> mapperProvider) {
    // This assert checks for null only when Java assertions are enabled.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AppEntityMapper get() {
    return MembersInjectors.injectMembers(mapperProvider, new AppEntityMapper());
  }

  public static Factory<AppEntityMapper> create(MembersInjector<AppEntityMapper> mapperProvider) {
    return new AppEntityMapperFactory(mapperProvider);
  }
}
