package com.mitavio.booster.presentation.main.cards.appInviteReferrals;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.CacheRecordProvider;
import com.mitavio.booster.cache.providers.CacheWriter;
import com.mitavio.booster.cache.providers.KeyLookupProvider;
import com.mitavio.booster.cache.providers.StringQueryProvider;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Each b() call constructs a new AppInviteReferralsPresenter from the current provider values.
 */
public final class AppInviteReferralsPresenter_Factory implements a.a.b_2<AppInviteReferralsPresenter> {
  private final a.b_2<AppInviteReferralsPresenter> membersInjector;
  private final c.a.a_2<CallScheduler> executorProvider;
  private final c.a.a_2<BoolToStringProvider> promoCodeUseCaseProvider;
  private final c.a.a_2<KeyLookupProvider> referralCodeUseCaseProvider;
  private final c.a.a_2<CacheRecordProvider> invitationsUseCaseProvider;
  private final c.a.a_2<StringQueryProvider> referralInfoUseCaseProvider;
  private final c.a.a_2<CacheWriter> referralUnlockUseCaseProvider;

  public AppInviteReferralsPresenter_Factory(a.b_2<AppInviteReferralsPresenter> membersInjector, c.a.a_2<CallScheduler> executorProvider, c.a.a_2<BoolToStringProvider> promoCodeUseCaseProvider, c.a.a_2<KeyLookupProvider> referralCodeUseCaseProvider, c.a.a_2<CacheRecordProvider> invitationsUseCaseProvider, c.a.a_2<StringQueryProvider> referralInfoUseCaseProvider, c.a.a_2<CacheWriter> referralUnlockUseCaseProvider) {
    // Java asserts run only with assertions enabled. Otherwise a null provider surfaces later,
    // when b() dereferences it.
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
  public AppInviteReferralsPresenter b() {
    // Arguments must follow the presenter constructor's order: executor first, then promo code,
    // referral code, invitations, referral info and unlock.
    return a.a.c_2.a(
        membersInjector, new AppInviteReferralsPresenter(executorProvider.b(), promoCodeUseCaseProvider.b(), referralCodeUseCaseProvider.b(), invitationsUseCaseProvider.b(), referralInfoUseCaseProvider.b(), referralUnlockUseCaseProvider.b()));
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static a.a.b_2<AppInviteReferralsPresenter> create(a.b_2<AppInviteReferralsPresenter> membersInjector, c.a.a_2<CallScheduler> executorProvider, c.a.a_2<BoolToStringProvider> promoCodeUseCaseProvider, c.a.a_2<KeyLookupProvider> referralCodeUseCaseProvider, c.a.a_2<CacheRecordProvider> invitationsUseCaseProvider, c.a.a_2<StringQueryProvider> referralInfoUseCaseProvider, c.a.a_2<CacheWriter> referralUnlockUseCaseProvider) {
    return new AppInviteReferralsPresenter_Factory(membersInjector, executorProvider, promoCodeUseCaseProvider, referralCodeUseCaseProvider, invitationsUseCaseProvider, referralInfoUseCaseProvider, referralUnlockUseCaseProvider);
  }
}
