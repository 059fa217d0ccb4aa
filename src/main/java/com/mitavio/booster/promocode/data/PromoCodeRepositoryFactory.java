/*
 * Dagger factory that wraps the remote data source from its Provider in a new
 * PromoCodeDataRepository on each provide(); get() delegates to provide(), and create() builds the
 * factory.
 */
package com.mitavio.booster.promocode.data;

/**
 * Each provide() call builds a new repository around the result of provider.get().
 */
public final class PromoCodeRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<PromoCodeRemoteDataSource> provider;

  @Override
  public Object get() {
    return provide();
  }

  public PromoCodeRepositoryFactory(javax.inject.Provider<PromoCodeRemoteDataSource> provider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at
    // provide().
    assert provider != null;
    this.provider = provider;
  }

  public PromoCodeDataRepository provide() {
    return new PromoCodeDataRepository(provider.get());
  }

  public static dagger.internal.Factory<PromoCodeDataRepository> create(javax.inject.Provider<PromoCodeRemoteDataSource> provider) {
    return new PromoCodeRepositoryFactory(provider);
  }
}
