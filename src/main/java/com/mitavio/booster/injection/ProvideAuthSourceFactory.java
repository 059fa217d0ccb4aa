/*
 * Supplies AuthSource by taking a FirebaseAuthSource from its provider and passing it through
 * ProvidersModule.provideAuthSource, so requests for AuthSource receive the Firebase-backed
 * source. The module and the provider are set once at construction, and create() builds the
 * factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.auth.data.AuthSource;
import com.mitavio.booster.auth.data.firebase.FirebaseAuthSource;

public final class ProvideAuthSourceFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<FirebaseAuthSource> firebaseAuthSourceProvider;

  public ProvideAuthSourceFactory(
      ProvidersModule providersModule,
      Provider<FirebaseAuthSource> firebaseAuthSourceProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebaseAuthSourceProvider != null;
    this.firebaseAuthSourceProvider = firebaseAuthSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public AuthSource get() {
    // A null from the module ends here in a NullPointerException carrying that message.
    return Preconditions.checkNotNull(
        providersModule.provideAuthSource(firebaseAuthSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthSource> create(
      ProvidersModule providersModule,
      Provider<FirebaseAuthSource> firebaseAuthSourceProvider) {
    return new ProvideAuthSourceFactory(providersModule, firebaseAuthSourceProvider);
  }
}
