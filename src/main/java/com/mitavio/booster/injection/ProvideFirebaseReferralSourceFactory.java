package com.mitavio.booster.injection;

import a.a.b_2;
import a.a.d_2;
import c.a.a_2;
import com.mitavio.booster.invites.data.ReferralSource;
import com.mitavio.booster.invites.data.firebase.FirebaseReferralSource;

/**
 * Serves the ReferralSource binding: get() routes a FirebaseReferralSource through
 * provideReferralSource.
 */
public final class ProvideFirebaseReferralSourceFactory implements b_2 {
  private final ProvidersModule providersModule;

  private final a_2<FirebaseReferralSource> firebaseReferralSourceProvider;

  public ProvideFirebaseReferralSourceFactory(
      ProvidersModule providersModule,
      a_2<FirebaseReferralSource> firebaseReferralSourceProvider) {
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebaseReferralSourceProvider != null;
    this.firebaseReferralSourceProvider = firebaseReferralSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to d_2.a with the
   * no-null message.
   */
  public ReferralSource get() {
    return d_2.a(
        providersModule.provideReferralSource(firebaseReferralSourceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<ReferralSource> create(
      ProvidersModule providersModule,
      a_2<FirebaseReferralSource> firebaseReferralSourceProvider) {
    return new ProvideFirebaseReferralSourceFactory(providersModule, firebaseReferralSourceProvider);
  }
}
