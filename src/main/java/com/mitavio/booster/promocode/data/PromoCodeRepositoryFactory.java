package com.mitavio.booster.promocode.data;

/**
 * Each provide() call builds a new repository around the result of provider.b().
 */
public final class PromoCodeRepositoryFactory implements a.a.b_2 {
  private final c.a.a_2<PromoCodeRemoteDataSource> provider;

  @Override
  public Object b() {
    return provide();
  }

  public PromoCodeRepositoryFactory(c.a.a_2<PromoCodeRemoteDataSource> provider) {
    // This check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public PromoCodeDataRepository provide() {
    return new PromoCodeDataRepository(provider.b());
  }

  public static a.a.b_2<PromoCodeDataRepository> create(c.a.a_2<PromoCodeRemoteDataSource> provider) {
    return new PromoCodeRepositoryFactory(provider);
  }
}
