package com.mitavio.booster.promocode.data.firebase;

/**
 * Takes an a.b_2 rather than a c.a.a_2, and builds a new mapper on every provide() call.
 */
public final class PromoCodeMapperFactory implements a.a.b_2 {
  private final a.b_2<PromoCodeEntityMapper> provider;

  @Override
  public Object b() {
    return provide();
  }

  public PromoCodeMapperFactory(a.b_2<PromoCodeEntityMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public PromoCodeEntityMapper provide() {
    return a.a.c_2.a(provider, new PromoCodeEntityMapper());
  }

  public static a.a.b_2<PromoCodeEntityMapper> create(
      a.b_2<PromoCodeEntityMapper> provider) {
    return new PromoCodeMapperFactory(provider);
  }
}
