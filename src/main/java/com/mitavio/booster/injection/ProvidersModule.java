/*
 * Holds the bindings that the Provide*Factory classes in this package call from their get()
 * methods. Such a factory takes a concrete object from its provider, passes it through one method
 * here, and null-checks the result typed as the interface. The class keeps no state, so one
 * instance can serve all of those factories. The methods are package-private, so they are
 * reachable from this package's factories.
 */
package com.mitavio.booster.injection;

import com.mitavio.booster.activation.data.ActivationRemoteDataSource;
import com.mitavio.booster.activation.data.ActivationRepositoryImpl;
import com.mitavio.booster.activation.data.firebase.FirebaseActivationDataSource;
import com.mitavio.booster.auth.data.AuthRepository;
import com.mitavio.booster.auth.data.AuthSource;
import com.mitavio.booster.auth.data.firebase.FirebaseAuthSource;
import com.mitavio.booster.invites.data.ReferralRepository;
import com.mitavio.booster.invites.data.ReferralSource;
import com.mitavio.booster.invites.data.firebase.FirebaseReferralSource;
import com.mitavio.booster.promocode.data.PromoCodeDataRepository;
import com.mitavio.booster.promocode.data.PromoCodeRemoteDataSource;
import com.mitavio.booster.promocode.data.firebase.FirebasePromoCodeDataSource;
import com.mitavio.booster.data.source.repository.AppDataSource;
import com.mitavio.booster.data.source.repository.CacheDataSource;
import com.mitavio.booster.data.source.repository.FileDataSource;
import com.mitavio.booster.data.source.repository.SecurityDataSource;
import com.mitavio.booster.data.source.util.random.JavaRandomSource;
import com.mitavio.booster.data.source.util.random.RandomSource;

/**
 * Binds each data-layer interface to one concrete implementation. Every method returns its
 * argument unchanged, so swapping an implementation means changing only the parameter type here.
 * Each result is then passed to Preconditions.checkNotNull with a message that null may not be returned, so none of
 * these methods should return null.
 */
public class ProvidersModule {

  /**
   * Called by ProvideAuthSourceFactory; AuthSource is the type AuthRepository is constructed with.
   */
  AuthSource provideAuthSource(FirebaseAuthSource firebaseAuthSource) {
    return firebaseAuthSource;
  }

  /**
   * Called by ProvideAuthRepositoryWrapperFactory; security calls then go through AuthRepository's
   * uid and isAnonymous mapping.
   */
  SecurityDataSource provideAuthRepositoryWrapper(AuthRepository authRepository) {
    return authRepository;
  }

  /**
   * Called by ProvideReferralSourceFactory.
   */
  PromoCodeRemoteDataSource providePromoCodeRemoteDataSource(FirebasePromoCodeDataSource firebasePromoCodeDataSource) {
    return firebasePromoCodeDataSource;
  }

  /**
   * Called by ProvideReferralMapperFactory.
   */
  AppDataSource provideAppDataSource(PromoCodeDataRepository promoCodeDataRepository) {
    return promoCodeDataRepository;
  }

  /**
   * Called by ProvideFirebaseAuthFactory.
   */
  RandomSource provideRandomSource(JavaRandomSource javaRandomSource) {
    return javaRandomSource;
  }

  /**
   * Called by ProvideFirebaseReferralSourceFactory; the bound source stores entries under
   * appInvites/referrals.
   */
  ReferralSource provideReferralSource(FirebaseReferralSource firebaseReferralSource) {
    return firebaseReferralSource;
  }

  /**
   * Called by ProvideReferralRepositoryFactory; the repository forwards both file calls to a
   * ReferralSource.
   */
  FileDataSource provideFileDataSource(ReferralRepository referralRepository) {
    return referralRepository;
  }

  /**
   * Called by ProvideActivationRemoteDataSourceFactory.
   */
  ActivationRemoteDataSource provideActivationRemoteDataSource(FirebaseActivationDataSource firebaseActivationDataSource) {
    return firebaseActivationDataSource;
  }

  /**
   * Called by ProvideAuthRepositoryFactory, which therefore yields a CacheDataSource.
   */
  CacheDataSource provideCacheDataSource(ActivationRepositoryImpl activationRepositoryImpl) {
    return activationRepositoryImpl;
  }
}
