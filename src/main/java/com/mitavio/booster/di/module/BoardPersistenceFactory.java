/*
 * Obtains the PostApi from BoardModule2 on each get(), with no provider of its own.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.persistance.api.PostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardPersistenceFactory implements Factory<PostApi> {
  private final BoardModule2 module;

  public BoardPersistenceFactory(BoardModule2 module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PostApi get() {  
    // Whatever createBoardApi returns is null-checked here; a null throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.createBoardApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostApi> create(BoardModule2 module) {  
    return new BoardPersistenceFactory(module);
  }
}
