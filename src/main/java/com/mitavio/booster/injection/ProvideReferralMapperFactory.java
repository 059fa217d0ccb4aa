package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.promocode.data.PromoCodeDataRepository;
import com.mitavio.booster.data.source.repository.AppDataSource;

/**
 * Serves the AppDataSource binding: get() routes a PromoCodeDataRepository through
 * provideAppDataSource.
 */
public final class ProvideReferralMapperFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<PromoCodeDataRepository> promoCodeDataRepositoryProvider;

  public ProvideReferralMapperFactory(
      ProvidersModule providersModule,
      a_2<PromoCodeDataRepository> promoCodeDataRepositoryProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert promoCodeDataRepositoryProvider != null;
    this.promoCodeDataRepositoryProvider = promoCodeDataRepositoryProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public AppDataSource get() {
    return d_2.a(
        providersModule.provideAppDataSource(promoCodeDataRepositoryProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<AppDataSource> create(
      ProvidersModule providersModule,
      a_2<PromoCodeDataRepository> promoCodeDataRepositoryProvider) {
    return new ProvideReferralMapperFactory(providersModule, promoCodeDataRepositoryProvider);
  }
}
