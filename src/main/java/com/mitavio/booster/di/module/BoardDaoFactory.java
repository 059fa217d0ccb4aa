/*
 * Builds a post repository from an API client and a mapper, both supplied by the graph, and leaves
 * the construction to BoardModule2.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.persistance.api.PostApi;
import com.lordavio.board.persistance.post.mapper.PostMapper;
import com.lordavio.board.persistance.data.posts.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the post repository through createBoardRepository, fetching the API and then the mapper on every
 * get(), since arguments evaluate left to right.
 */
public final class BoardDaoFactory implements Factory<PostRepository> {
  /**
   * Module that owns createBoardRepository; the factory keeps nothing else between calls.
   */
  private final BoardModule2 module;

  private final Provider<PostApi> provider;

  private final Provider<PostMapper> otherProvider;

  public BoardDaoFactory(BoardModule2 module, Provider<PostApi> provider, Provider<PostMapper> otherProvider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
    assert otherProvider != null;
    this.otherProvider = otherProvider;
  }

  @Override
  public PostRepository get() {  
    // Null from createBoardRepository throws NullPointerException with the message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.createBoardRepository(provider.get(), otherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only constructs the factory; neither provider is touched until get() runs.
   */
  public static Factory<PostRepository> create(BoardModule2 module, Provider<PostApi> provider, Provider<PostMapper> otherProvider) {  
    return new BoardDaoFactory(module, provider, otherProvider);
  }
}
