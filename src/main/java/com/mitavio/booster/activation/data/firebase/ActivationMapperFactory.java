package com.mitavio.booster.activation.data.firebase;

/**
 * Takes an a.b_2 rather than a c.a.a_2, and builds a new mapper on every provide() call.
 */
public final class ActivationMapperFactory implements a.a.b_2 {
  private final a.b_2<ActivationEntityMapper> provider;

  @Override
  public Object b() {
    return provide();
  }

  public ActivationMapperFactory(a.b_2<ActivationEntityMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public ActivationEntityMapper provide() {
    return a.a.c_2.a(provider, new ActivationEntityMapper());
  }

  public static a.a.b_2<ActivationEntityMapper> create(
      a.b_2<ActivationEntityMapper> provider) {
    return new ActivationMapperFactory(provider);
  }
}
