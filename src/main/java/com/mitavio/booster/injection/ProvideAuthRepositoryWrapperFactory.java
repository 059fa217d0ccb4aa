package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.auth.data.AuthRepository;
import com.mitavio.booster.data.source.repository.SecurityDataSource;

/**
 * Serves the SecurityDataSource binding: get() routes an AuthRepository through
 * provideAuthRepositoryWrapper.
 */
public final class ProvideAuthRepositoryWrapperFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<AuthRepository> authRepositoryProvider;

  public ProvideAuthRepositoryWrapperFactory(
      ProvidersModule providersModule,
      a_2<AuthRepository> authRepositoryProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public SecurityDataSource get() {
    return d_2.a(
        providersModule.provideAuthRepositoryWrapper(authRepositoryProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<SecurityDataSource> create(
      ProvidersModule providersModule,
      a_2<AuthRepository> authRepositoryProvider) {
    return new ProvideAuthRepositoryWrapperFactory(providersModule, authRepositoryProvider);
  }
}
