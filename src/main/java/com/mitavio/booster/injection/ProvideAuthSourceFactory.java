package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.auth.data.AuthSource;
import com.mitavio.booster.auth.data.firebase.FirebaseAuthSource;

/**
 * Serves the AuthSource binding: get() routes a FirebaseAuthSource through provideAuthSource.
 */
public final class ProvideAuthSourceFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<FirebaseAuthSource> firebaseAuthSourceProvider;

  public ProvideAuthSourceFactory(
      ProvidersModule providersModule,
      a_2<FirebaseAuthSource> firebaseAuthSourceProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebaseAuthSourceProvider != null;
    this.firebaseAuthSourceProvider = firebaseAuthSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public AuthSource get() {
    return d_2.a(
        providersModule.provideAuthSource(firebaseAuthSourceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<AuthSource> create(
      ProvidersModule providersModule,
      a_2<FirebaseAuthSource> firebaseAuthSourceProvider) {
    return new ProvideAuthSourceFactory(providersModule, firebaseAuthSourceProvider);
  }
}
