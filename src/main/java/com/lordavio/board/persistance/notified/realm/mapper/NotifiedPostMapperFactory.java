/*
 * Dagger factory for NotifiedPostMapper that constructs the mapper and runs the members injector
 * held in provider on it before returning it.
 */
package com.lordavio.board.persistance.notified.realm.mapper;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() call builds a new NotifiedPostMapper through createMapper.
 */
public final class NotifiedPostMapperFactory implements Factory<NotifiedPostMapper> {
  private final dagger.MembersInjector<NotifiedPostMapper> provider;

  @Override public NotifiedPostMapper get() {
    return createMapper();
  }

  public NotifiedPostMapperFactory(dagger.MembersInjector<NotifiedPostMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public NotifiedPostMapper createMapper() {
    // injectMembers applies the injector to the new instance and returns that same instance.
    return MembersInjectors.injectMembers(provider, new NotifiedPostMapper());
  }

  public static Factory<NotifiedPostMapper> create(dagger.MembersInjector<NotifiedPostMapper> provider) {
    return new NotifiedPostMapperFactory(provider);
  }
}
