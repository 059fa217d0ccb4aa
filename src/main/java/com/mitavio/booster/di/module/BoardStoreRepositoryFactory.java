/*
 * Exposes the post repository as PostSource through BoardRepositoryModule. On each get() it
 * fetches a repository from the provider and null-checks the result.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.domain.repository.PostSource;
import com.lordavio.board.persistance.post.repository.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardStoreRepositoryFactory implements Factory<PostSource> {
  private final BoardRepositoryModule module;

  private final Provider<PostRepository> provider;

  public BoardStoreRepositoryFactory(BoardRepositoryModule module, Provider<PostRepository> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PostSource get() {  
    // The factory keeps no instance between calls, so whether calls share one repository depends
    // on the provider.
    return Preconditions.checkNotNull(module.provideBoardStoreRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostSource> create(BoardRepositoryModule module, Provider<PostRepository> provider) {  
    return new BoardStoreRepositoryFactory(module, provider);
  }
}
