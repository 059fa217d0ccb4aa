/*
 * Supplies the RealmConfiguration from RealmModule2.createRealm on every get(). Each call builds a
 * new configuration and resets Realm's default to it.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

public final class RealmFactory implements Factory<RealmConfiguration> {
  private final RealmModule2 module;

  public RealmFactory(RealmModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    // Takes no provider because the Context was captured when RealmModule2 was constructed.
    RealmConfiguration provided = module.createRealm();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RealmConfiguration> create(RealmModule2 module) {
    return new RealmFactory(module);
  }
}
