package com.lordavio.board.persistance.notified.realm.mapper;

import a.a.b_2;
import a.a.c_2;

/**
 * Every b() call builds a new NotifiedPostMapper through createMapper.
 */
public final class NotifiedPostMapperFactory implements b_2<NotifiedPostMapper> {
  private final a.b_2<NotifiedPostMapper> provider;

  @Override public NotifiedPostMapper b() {
    return createMapper();
  }

  public NotifiedPostMapperFactory(a.b_2<NotifiedPostMapper> provider) {
    // This check only runs when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public NotifiedPostMapper createMapper() {
    return c_2.a(provider, new NotifiedPostMapper());
  }

  public static b_2<NotifiedPostMapper> create(a.b_2<NotifiedPostMapper> provider) {
    return new NotifiedPostMapperFactory(provider);
  }
}
