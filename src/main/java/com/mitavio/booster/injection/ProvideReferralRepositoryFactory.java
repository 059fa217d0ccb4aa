/*
 * Supplies FileDataSource by taking a ReferralRepository from its provider and passing it through
 * ProvidersModule.provideFileDataSource. FileDataSource calls therefore reach ReferralRepository,
 * which forwards them to a ReferralSource. The module and the provider are set once at
 * construction, and create() builds the factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.invites.data.ReferralRepository;
import com.mitavio.booster.data.source.repository.FileDataSource;

public final class ProvideReferralRepositoryFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  public ProvideReferralRepositoryFactory(
      ProvidersModule providersModule,
      Provider<ReferralRepository> referralRepositoryProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert referralRepositoryProvider != null;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public FileDataSource get() {
    // A null from the module ends here in a NullPointerException carrying that message.
    return Preconditions.checkNotNull(
        providersModule.provideFileDataSource(referralRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileDataSource> create(
      ProvidersModule providersModule,
      Provider<ReferralRepository> referralRepositoryProvider) {
    return new ProvideReferralRepositoryFactory(providersModule, referralRepositoryProvider);
  }
}
