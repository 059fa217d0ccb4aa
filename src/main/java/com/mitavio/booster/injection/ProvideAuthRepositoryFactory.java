/*
 * Supplies CacheDataSource by taking an ActivationRepositoryImpl from its provider and passing it
 * through ProvidersModule.provideCacheDataSource, which returns it unchanged as the interface. The
 * module and the provider are fixed at construction, and create() is the static way to build the
 * factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.activation.data.ActivationRepositoryImpl;
import com.mitavio.booster.data.source.repository.CacheDataSource;

public final class ProvideAuthRepositoryFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<ActivationRepositoryImpl> activationRepositoryImplProvider;

  public ProvideAuthRepositoryFactory(
      ProvidersModule providersModule,
      Provider<ActivationRepositoryImpl> activationRepositoryImplProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert activationRepositoryImplProvider != null;
    this.activationRepositoryImplProvider = activationRepositoryImplProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public CacheDataSource get() {
    // A null from the module ends here in a NullPointerException with that message.
    return Preconditions.checkNotNull(
        providersModule.provideCacheDataSource(activationRepositoryImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDataSource> create(
      ProvidersModule providersModule,
      Provider<ActivationRepositoryImpl> activationRepositoryImplProvider) {
    return new ProvideAuthRepositoryFactory(providersModule, activationRepositoryImplProvider);
  }
}
