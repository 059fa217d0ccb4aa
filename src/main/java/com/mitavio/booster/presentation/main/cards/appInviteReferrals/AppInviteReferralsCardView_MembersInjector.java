/*
 * Sets the card's presenter field from a provider, calling get() once for each injectMembers call.
 */
package com.mitavio.booster.presentation.main.cards.appInviteReferrals;

public final class AppInviteReferralsCardView_MembersInjector implements dagger.MembersInjector<AppInviteReferralsCardView> {
  private final javax.inject.Provider<AppInviteReferralsPresenter> presenterProvider;

  public AppInviteReferralsCardView_MembersInjector(javax.inject.Provider<AppInviteReferralsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<AppInviteReferralsCardView> create(javax.inject.Provider<AppInviteReferralsPresenter> presenterProvider) {
    return new AppInviteReferralsCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppInviteReferralsCardView instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
