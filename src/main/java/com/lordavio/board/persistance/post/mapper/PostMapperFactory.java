/*
 * Dagger factory that creates a PostMapper and runs the members injector stored in provider on it
 * before handing it out.
 */
package com.lordavio.board.persistance.post.mapper;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() call builds a fresh PostMapper through createMapper.
 */
public final class PostMapperFactory implements Factory<PostMapper> {
  private final dagger.MembersInjector<PostMapper> provider;

  @Override public PostMapper get() {
    return createMapper();
  }

  public PostMapperFactory(dagger.MembersInjector<PostMapper> provider) {
    // The assert checks the injector only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public PostMapper createMapper() {
    return MembersInjectors.injectMembers(provider, new PostMapper());
  }

  public static Factory<PostMapper> create(dagger.MembersInjector<PostMapper> provider) {
    return new PostMapperFactory(provider);
  }
}
