package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.activation.data.ActivationRepositoryImpl;
import com.mitavio.booster.data.source.repository.CacheDataSource;

/**
 * Serves the CacheDataSource binding: get() routes an ActivationRepositoryImpl through
 * provideCacheDataSource.
 */
public final class ProvideAuthRepositoryFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<ActivationRepositoryImpl> activationRepositoryImplProvider;

  public ProvideAuthRepositoryFactory(
      ProvidersModule providersModule,
      a_2<ActivationRepositoryImpl> activationRepositoryImplProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert activationRepositoryImplProvider != null;
    this.activationRepositoryImplProvider = activationRepositoryImplProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public CacheDataSource get() {
    return d_2.a(
        providersModule.provideCacheDataSource(activationRepositoryImplProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<CacheDataSource> create(
      ProvidersModule providersModule,
      a_2<ActivationRepositoryImpl> activationRepositoryImplProvider) {
    return new ProvideAuthRepositoryFactory(providersModule, activationRepositoryImplProvider);
  }
}
