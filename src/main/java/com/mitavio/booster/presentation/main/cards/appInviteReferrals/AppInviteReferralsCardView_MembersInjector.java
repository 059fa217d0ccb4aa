package com.mitavio.booster.presentation.main.cards.appInviteReferrals;

public final class AppInviteReferralsCardView_MembersInjector implements a.b_2<AppInviteReferralsCardView> {
  private final c.a.a_2<AppInviteReferralsPresenter> presenterProvider;

  public AppInviteReferralsCardView_MembersInjector(c.a.a_2<AppInviteReferralsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.b_2<AppInviteReferralsCardView> create(c.a.a_2<AppInviteReferralsPresenter> presenterProvider) {
    return new AppInviteReferralsCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void a(AppInviteReferralsCardView instance) {
    // Fails fast on a null instance instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Writes the field directly, so presenter cannot become private.
    instance.presenter = presenterProvider.b();
  }
}
