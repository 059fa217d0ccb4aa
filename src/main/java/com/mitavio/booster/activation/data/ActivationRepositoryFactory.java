package com.mitavio.booster.activation.data;

/**
 * Each provide() call builds a new repository around the result of provider.b().
 */
public final class ActivationRepositoryFactory implements a.a.b_2 {
  private final c.a.a_2<ActivationRemoteDataSource> provider;

  @Override
  public Object b() {
    return provide();
  }

  public ActivationRepositoryFactory(c.a.a_2<ActivationRemoteDataSource> provider) {
    // This check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public ActivationRepositoryImpl provide() {
    return new ActivationRepositoryImpl(provider.b());
  }

  public static a.a.b_2<ActivationRepositoryImpl> create(
      c.a.a_2<ActivationRemoteDataSource> provider) {
    return new ActivationRepositoryFactory(provider);
  }
}
