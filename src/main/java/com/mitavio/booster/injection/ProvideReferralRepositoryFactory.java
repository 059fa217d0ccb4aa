package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.invites.data.ReferralRepository;
import com.mitavio.booster.data.source.repository.FileDataSource;

/**
 * Serves the FileDataSource binding: get() routes a ReferralRepository through
 * provideFileDataSource.
 */
public final class ProvideReferralRepositoryFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<ReferralRepository> referralRepositoryProvider;

  public ProvideReferralRepositoryFactory(
      ProvidersModule providersModule,
      a_2<ReferralRepository> referralRepositoryProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert referralRepositoryProvider != null;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public FileDataSource get() {
    return d_2.a(
        providersModule.provideFileDataSource(referralRepositoryProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<FileDataSource> create(
      ProvidersModule providersModule,
      a_2<ReferralRepository> referralRepositoryProvider) {
    return new ProvideReferralRepositoryFactory(providersModule, referralRepositoryProvider);
  }
}
