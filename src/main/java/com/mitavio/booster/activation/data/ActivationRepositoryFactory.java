/*
 * Dagger factory that builds an ActivationRepositoryImpl around a remote data source taken from an
 * injected Provider; get() forwards to provide(), and the static create() builds the factory for
 * wiring.
 */
package com.mitavio.booster.activation.data;

/**
 * Each provide() call builds a new repository around the result of provider.get().
 */
public final class ActivationRepositoryFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ActivationRemoteDataSource> provider;

  @Override
  public Object get() {
    return provide();
  }

  public ActivationRepositoryFactory(javax.inject.Provider<ActivationRemoteDataSource> provider) {
    // The assert runs only when assertions are enabled; without them a null provider is stored and
    // fails at the first provide().
    assert provider != null;
    this.provider = provider;
  }

  public ActivationRepositoryImpl provide() {
    return new ActivationRepositoryImpl(provider.get());
  }

  public static dagger.internal.Factory<ActivationRepositoryImpl> create(
      javax.inject.Provider<ActivationRemoteDataSource> provider) {
    return new ActivationRepositoryFactory(provider);
  }
}
