/*
 * Supplies ActivationRemoteDataSource by taking a FirebaseActivationDataSource from its provider
 * and passing it through ProvidersModule.provideActivationRemoteDataSource, which returns it as
 * the interface type. The module and the provider are fixed at construction, and create() is the
 * static way to build this factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.activation.data.ActivationRemoteDataSource;
import com.mitavio.booster.activation.data.firebase.FirebaseActivationDataSource;

public final class ProvideActivationRemoteDataSourceFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<FirebaseActivationDataSource> firebaseActivationDataSourceProvider;

  public ProvideActivationRemoteDataSourceFactory(
      ProvidersModule providersModule,
      Provider<FirebaseActivationDataSource> firebaseActivationDataSourceProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebaseActivationDataSourceProvider != null;
    this.firebaseActivationDataSourceProvider = firebaseActivationDataSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public ActivationRemoteDataSource get() {
    // A null from the module method ends here in a NullPointerException with that message, instead
    // of surfacing later where the value is used.
    return Preconditions.checkNotNull(
        providersModule.provideActivationRemoteDataSource(firebaseActivationDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivationRemoteDataSource> create(
      ProvidersModule providersModule,
      Provider<FirebaseActivationDataSource> firebaseActivationDataSourceProvider) {
    return new ProvideActivationRemoteDataSourceFactory(providersModule, firebaseActivationDataSourceProvider);
  }
}
