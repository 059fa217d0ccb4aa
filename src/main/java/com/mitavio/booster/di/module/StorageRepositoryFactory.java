/*
 * Builds a BoostSettingsRepository on each get(). It fetches AppPreferences from its provider and
 * lets StorageModule2 wrap them. Nothing is cached, so two calls yield two repositories over
 * whatever preferences the provider returns.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.rater.BoostSettingsRepository;
import com.mitavio.booster.storage.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageRepositoryFactory implements Factory<BoostSettingsRepository> {
  private final StorageModule2 module;

  private final Provider<AppPreferences> provider;

  public StorageRepositoryFactory(StorageModule2 module, Provider<AppPreferences> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BoostSettingsRepository get() {  
    // The module always constructs a repository, so the null check cannot fire for a value it
    // returns.
    return Preconditions.checkNotNull(module.provideStorageRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoostSettingsRepository> create(StorageModule2 module, Provider<AppPreferences> provider) {  
    return new StorageRepositoryFactory(module, provider);
  }
}
