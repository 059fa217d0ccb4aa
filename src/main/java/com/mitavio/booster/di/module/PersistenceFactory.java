/*
 * Supplies NotifiedPostRealmDataSource by taking a RealmNotifiedPostDataSource from the provider
 * and passing it through BoardPersistenceModule.bindPersistence, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.lordavio.board.persistance.notified.realm.NotifiedPostRealmDataSource;
import com.lordavio.board.persistance.notified.realm.RealmNotifiedPostDataSource;

public final class PersistenceFactory implements Factory<NotifiedPostRealmDataSource> {
  private final BoardPersistenceModule module;

  private final Provider<RealmNotifiedPostDataSource> provider;

  public PersistenceFactory(BoardPersistenceModule module, Provider<RealmNotifiedPostDataSource> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NotifiedPostRealmDataSource get() {
    // The two type names differ only in word order. The provider yields
    // RealmNotifiedPostDataSource, and that same object is returned as
    // NotifiedPostRealmDataSource. A null from the provider becomes a NullPointerException.
    NotifiedPostRealmDataSource provided = module.bindPersistence(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotifiedPostRealmDataSource> create(BoardPersistenceModule module, Provider<RealmNotifiedPostDataSource> provider) {
    return new PersistenceFactory(module, provider);
  }
}
