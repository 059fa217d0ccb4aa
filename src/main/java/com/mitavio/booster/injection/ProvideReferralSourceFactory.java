package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.promocode.data.PromoCodeRemoteDataSource;
import com.mitavio.booster.promocode.data.firebase.FirebasePromoCodeDataSource;

/**
 * Serves the PromoCodeRemoteDataSource binding: get() routes a FirebasePromoCodeDataSource through
 * providePromoCodeRemoteDataSource.
 */
public final class ProvideReferralSourceFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<FirebasePromoCodeDataSource> firebasePromoCodeDataSourceProvider;

  public ProvideReferralSourceFactory(
      ProvidersModule providersModule,
      a_2<FirebasePromoCodeDataSource> firebasePromoCodeDataSourceProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebasePromoCodeDataSourceProvider != null;
    this.firebasePromoCodeDataSourceProvider = firebasePromoCodeDataSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public PromoCodeRemoteDataSource get() {
    return d_2.a(
        providersModule.providePromoCodeRemoteDataSource(firebasePromoCodeDataSourceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<PromoCodeRemoteDataSource> create(
      ProvidersModule providersModule,
      a_2<FirebasePromoCodeDataSource> firebasePromoCodeDataSourceProvider) {
    return new ProvideReferralSourceFactory(providersModule, firebasePromoCodeDataSourceProvider);
  }
}
