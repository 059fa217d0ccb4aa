/*
 * Supplies AppInviteReferralsPresenter instances by holding one provider per constructor argument
 * plus a members injector. get() resolves the providers in the constructor's parameter order, so a
 * provider that creates objects is asked once per presenter. The members injector then runs on the
 * new instance before it is returned. create is a static shortcut for the constructor, with the
 * same arguments in the same order.
 */
package com.mitavio.booster.presentation.main.cards.appInviteReferrals;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.CacheRecordProvider;
import com.mitavio.booster.cache.providers.CacheWriter;
import com.mitavio.booster.cache.providers.KeyLookupProvider;
import com.mitavio.booster.cache.providers.StringQueryProvider;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Each get() call constructs a new AppInviteReferralsPresenter from the current provider values.
 */
public final class AppInviteReferralsPresenter_Factory implements dagger.internal.Factory<AppInviteReferralsPresenter> {
  /**
   * Runs after construction; the constructor arguments come from the providers below, not from
   * this injector.
   */
  private final dagger.MembersInjector<AppInviteReferralsPresenter> membersInjector;
  private final javax.inject.Provider<CallScheduler> executorProvider;
  private final javax.inject.Provider<BoolToStringProvider> promoCodeUseCaseProvider;
  private final javax.inject.Provider<KeyLookupProvider> referralCodeUseCaseProvider;
  private final javax.inject.Provider<CacheRecordProvider> invitationsUseCaseProvider;
  private final javax.inject.Provider<StringQueryProvider> referralInfoUseCaseProvider;
  private final javax.inject.Provider<CacheWriter> referralUnlockUseCaseProvider;

  public AppInviteReferralsPresenter_Factory(dagger.MembersInjector<AppInviteReferralsPresenter> membersInjector, javax.inject.Provider<CallScheduler> executorProvider, javax.inject.Provider<BoolToStringProvider> promoCodeUseCaseProvider, javax.inject.Provider<KeyLookupProvider> referralCodeUseCaseProvider, javax.inject.Provider<CacheRecordProvider> invitationsUseCaseProvider, javax.inject.Provider<StringQueryProvider> referralInfoUseCaseProvider, javax.inject.Provider<CacheWriter> referralUnlockUseCaseProvider) {
    // Java asserts run only with assertions enabled. Otherwise a null provider surfaces later,
    // when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert promoCodeUseCaseProvider != null;
    this.promoCodeUseCaseProvider = promoCodeUseCaseProvider;
    assert referralCodeUseCaseProvider != null;
    this.referralCodeUseCaseProvider = referralCodeUseCaseProvider;
    assert invitationsUseCaseProvider != null;
    this.invitationsUseCaseProvider = invitationsUseCaseProvider;
    assert referralInfoUseCaseProvider != null;
    this.referralInfoUseCaseProvider = referralInfoUseCaseProvider;
    assert referralUnlockUseCaseProvider != null;
    this.referralUnlockUseCaseProvider = referralUnlockUseCaseProvider;
  }

  @Override
  public AppInviteReferralsPresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same instance.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new AppInviteReferralsPresenter(executorProvider.get(), promoCodeUseCaseProvider.get(), referralCodeUseCaseProvider.get(), invitationsUseCaseProvider.get(), referralInfoUseCaseProvider.get(), referralUnlockUseCaseProvider.get()));
  }

  /**
   * Every provider has its own type, so arguments passed in the wrong order would not compile.
   */
  public static dagger.internal.Factory<AppInviteReferralsPresenter> create(dagger.MembersInjector<AppInviteReferralsPresenter> membersInjector, javax.inject.Provider<CallScheduler> executorProvider, javax.inject.Provider<BoolToStringProvider> promoCodeUseCaseProvider, javax.inject.Provider<KeyLookupProvider> referralCodeUseCaseProvider, javax.inject.Provider<CacheRecordProvider> invitationsUseCaseProvider, javax.inject.Provider<StringQueryProvider> referralInfoUseCaseProvider, javax.inject.Provider<CacheWriter> referralUnlockUseCaseProvider) {
    return new AppInviteReferralsPresenter_Factory(membersInjector, executorProvider, promoCodeUseCaseProvider, referralCodeUseCaseProvider, invitationsUseCaseProvider, referralInfoUseCaseProvider, referralUnlockUseCaseProvider);
  }
}
