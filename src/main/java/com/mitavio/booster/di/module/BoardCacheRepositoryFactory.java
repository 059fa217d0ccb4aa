/*
 * Exposes NotifiedPostStore as the NotifiedStore interface. On every get() it takes the provider's
 * instance and passes it through BoardRepositoryModule, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.board.persistance.notified.NotifiedPostStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardCacheRepositoryFactory implements Factory<NotifiedStore> {
  private final BoardRepositoryModule module;

  private final Provider<NotifiedPostStore> provider;

  public BoardCacheRepositoryFactory(BoardRepositoryModule module, Provider<NotifiedPostStore> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NotifiedStore get() {  
    // A null can only come from the provider here, because the module passes the value through. It
    // ends in NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBoardCacheRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifiedStore> create(BoardRepositoryModule module, Provider<NotifiedPostStore> provider) {  
    return new BoardCacheRepositoryFactory(module, provider);
  }
}
