/*
 * Supplies ReferralSource by taking a FirebaseReferralSource from its provider and passing it
 * through ProvidersModule.provideReferralSource. Requests for ReferralSource therefore reach the
 * database-backed source that reads and writes referral entries. The module and the provider are
 * set once at construction, and create() builds the factory.
 */
package com.mitavio.booster.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.mitavio.booster.invites.data.ReferralSource;
import com.mitavio.booster.invites.data.firebase.FirebaseReferralSource;

public final class ProvideFirebaseReferralSourceFactory implements Factory {
  private final ProvidersModule providersModule;

  private final Provider<FirebaseReferralSource> firebaseReferralSourceProvider;

  public ProvideFirebaseReferralSourceFactory(
      ProvidersModule providersModule,
      Provider<FirebaseReferralSource> firebaseReferralSourceProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails at the first get().
    assert providersModule != null;
    this.providersModule = providersModule;
    assert firebaseReferralSourceProvider != null;
    this.firebaseReferralSourceProvider = firebaseReferralSourceProvider;
  }

  /**
   * Looks up the provider on every call and caches nothing. The result goes to Preconditions.checkNotNull with the
   * no-null message.
   */
  public ReferralSource get() {
    // A null from the module ends here in a NullPointerException carrying that message.
    return Preconditions.checkNotNull(
        providersModule.provideReferralSource(firebaseReferralSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReferralSource> create(
      ProvidersModule providersModule,
      Provider<FirebaseReferralSource> firebaseReferralSourceProvider) {
    return new ProvideFirebaseReferralSourceFactory(providersModule, firebaseReferralSourceProvider);
  }
}
