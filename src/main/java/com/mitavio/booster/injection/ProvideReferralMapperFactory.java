/*
 * Supplies AppDataSource by taking a PromoCodeDataRepository from its provider and passing it
 * through ProvidersModule.provideAppDataSource, which returns it unchanged as the interface. The
 * module and the provider are set once at construction, and create() is the static way to build
 * this factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.promocode.data.PromoCodeDataRepository;
import com.mitavio.booster.data.source.repository.AppDataSource;

public final class ProvideReferralMapperFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<PromoCodeDataRepository> promoCodeDataRepositoryProvider;

  public ProvideReferralMapperFactory(
      ProvidersModule providersModule,
      Provider<PromoCodeDataRepository> promoCodeDataRepositoryProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert promoCodeDataRepositoryProvider != null;
    this.promoCodeDataRepositoryProvider = promoCodeDataRepositoryProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public AppDataSource get() {
    // A null from the module ends here in a NullPointerException carrying that message.
    return Preconditions.checkNotNull(
        providersModule.provideAppDataSource(promoCodeDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDataSource> create(
      ProvidersModule providersModule,
      Provider<PromoCodeDataRepository> promoCodeDataRepositoryProvider) {
    return new ProvideReferralMapperFactory(providersModule, promoCodeDataRepositoryProvider);
  }
}
