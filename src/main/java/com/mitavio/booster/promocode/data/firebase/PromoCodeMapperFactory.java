package com.mitavio.booster.promocode.data.firebase;

/**
 * Takes an dagger.MembersInjector rather than a javax.inject.Provider, and builds a new mapper on every provide() call.
 */
public final class PromoCodeMapperFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PromoCodeEntityMapper> provider;

  @Override
  public Object get() {
    return provide();
  }

  public PromoCodeMapperFactory(dagger.MembersInjector<PromoCodeEntityMapper> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public PromoCodeEntityMapper provide() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new PromoCodeEntityMapper());
  }

  public static dagger.internal.Factory<PromoCodeEntityMapper> create(
      dagger.MembersInjector<PromoCodeEntityMapper> provider) {
    return new PromoCodeMapperFactory(provider);
  }
}
