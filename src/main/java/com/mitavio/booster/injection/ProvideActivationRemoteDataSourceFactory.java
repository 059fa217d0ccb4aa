package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.activation.data.ActivationRemoteDataSource;
import com.mitavio.booster.activation.data.firebase.FirebaseActivationDataSource;

/**
 * Serves the ActivationRemoteDataSource binding: get() routes a FirebaseActivationDataSource
 * through provideActivationRemoteDataSource.
 */
public final class ProvideActivationRemoteDataSourceFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<FirebaseActivationDataSource> firebaseActivationDataSourceProvider;

  public ProvideActivationRemoteDataSourceFactory(
      ProvidersModule providersModule,
      a_2<FirebaseActivationDataSource> firebaseActivationDataSourceProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebaseActivationDataSourceProvider != null;
    this.firebaseActivationDataSourceProvider = firebaseActivationDataSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public ActivationRemoteDataSource get() {
    return d_2.a(
        providersModule.provideActivationRemoteDataSource(firebaseActivationDataSourceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<ActivationRemoteDataSource> create(
      ProvidersModule providersModule,
      a_2<FirebaseActivationDataSource> firebaseActivationDataSourceProvider) {
    return new ProvideActivationRemoteDataSourceFactory(providersModule, firebaseActivationDataSourceProvider);
  }
}
