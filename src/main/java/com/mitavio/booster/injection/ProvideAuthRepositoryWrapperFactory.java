/*
 * Supplies SecurityDataSource by taking an AuthRepository from its provider and passing it through
 * ProvidersModule.provideAuthRepositoryWrapper. Consumers of SecurityDataSource therefore get the
 * AuthRepository, which maps users from its AuthSource. The module and the provider are set once
 * at construction.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.auth.data.AuthRepository;
import com.mitavio.booster.data.source.repository.SecurityDataSource;

public final class ProvideAuthRepositoryWrapperFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ProvideAuthRepositoryWrapperFactory(
      ProvidersModule providersModule,
      Provider<AuthRepository> authRepositoryProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public SecurityDataSource get() {
    // A null from the module ends here in a NullPointerException carrying that message.
    return Preconditions.checkNotNull(
        providersModule.provideAuthRepositoryWrapper(authRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityDataSource> create(
      ProvidersModule providersModule,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ProvideAuthRepositoryWrapperFactory(providersModule, authRepositoryProvider);
  }
}
