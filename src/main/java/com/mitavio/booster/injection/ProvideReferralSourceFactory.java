/*
 * Supplies PromoCodeRemoteDataSource by taking a FirebasePromoCodeDataSource from its provider and
 * passing it through ProvidersModule.providePromoCodeRemoteDataSource, which returns it unchanged
 * as the interface. The module and the provider are fixed at construction, and create() is the
 * static way to build this factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.promocode.data.PromoCodeRemoteDataSource;
import com.mitavio.booster.promocode.data.firebase.FirebasePromoCodeDataSource;

public final class ProvideReferralSourceFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<FirebasePromoCodeDataSource> firebasePromoCodeDataSourceProvider;

  public ProvideReferralSourceFactory(
      ProvidersModule providersModule,
      Provider<FirebasePromoCodeDataSource> firebasePromoCodeDataSourceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebasePromoCodeDataSourceProvider != null;
    this.firebasePromoCodeDataSourceProvider = firebasePromoCodeDataSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public PromoCodeRemoteDataSource get() {
    // A null from the module ends here in a NullPointerException with that message, instead of
    // surfacing later where the value is used.
    return Preconditions.checkNotNull(
        providersModule.providePromoCodeRemoteDataSource(firebasePromoCodeDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoCodeRemoteDataSource> create(
      ProvidersModule providersModule,
      Provider<FirebasePromoCodeDataSource> firebasePromoCodeDataSourceProvider) {
    return new ProvideReferralSourceFactory(providersModule, firebasePromoCodeDataSourceProvider);
  }
}
