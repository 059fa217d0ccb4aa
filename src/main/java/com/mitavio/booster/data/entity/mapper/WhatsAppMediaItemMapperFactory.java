/*
 * Supplies WhatsAppMediaItemMapper instances: each get call creates a new mapper and passes it
 * through the members injector before returning it, so callers never share a mapper.
 */
package com.mitavio.booster.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WhatsAppMediaItemMapperFactory implements Factory<WhatsAppMediaItemMapper> {
  /**
   * Applied to each new mapper that get creates.
   */
  private final MembersInjector<WhatsAppMediaItemMapper> mapperProvider;

  public WhatsAppMediaItemMapperFactory(MembersInjector<WhatsAppMediaItemMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public WhatsAppMediaItemMapper get() {
    return MembersInjectors.injectMembers(mapperProvider, new WhatsAppMediaItemMapper());
  }

  public static Factory<WhatsAppMediaItemMapper> create(
      MembersInjector<WhatsAppMediaItemMapper> mapperProvider) {
    return new WhatsAppMediaItemMapperFactory(mapperProvider);
  }
}
