package com.lordavio.board.persistance.post.mapper;

import a.a.b_2;
import a.a.c_2;

/**
 * Every b() call builds a fresh PostMapper through createMapper.
 */
public final class PostMapperFactory implements b_2<PostMapper> {
  private final a.b_2<PostMapper> provider;

  @Override public PostMapper b() {
    return createMapper();
  }

  public PostMapperFactory(a.b_2<PostMapper> provider) {
    // This null check is an assert, so it only runs when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public PostMapper createMapper() {
    return c_2.a(provider, new PostMapper());
  }

  public static b_2<PostMapper> create(a.b_2<PostMapper> provider) {
    return new PostMapperFactory(provider);
  }
}
