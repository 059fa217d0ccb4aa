/*
 * Fills SpecialOfferAppInviteView's presenter field from a Provider, fetching a value on each
 * injectMembers call.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialOfferAppInviteView_MembersInjector implements MembersInjector<SpecialOfferAppInviteView> {
  private final Provider<AppInvitePresenter> presenterProvider;

  public SpecialOfferAppInviteView_MembersInjector(Provider<AppInvitePresenter> presenterProvider) {  
      // Checked only when assertions are enabled.
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialOfferAppInviteView> create(Provider<AppInvitePresenter> presenterProvider) {
      return new SpecialOfferAppInviteView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialOfferAppInviteView instance) {
    // A null instance is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which requires presenter in the view to be non-private.
    instance.presenter = presenterProvider.get();
  }
}
