/*
 * Fills SpecialOffersActivity's three injected fields from providers: presenter, executor and
 * Google API client. Each injectMembers call asks every provider again, so whether objects are
 * shared between activities depends on how the providers are scoped. The constructor's asserts
 * catch null providers only when Java assertions are enabled.
 */
package com.mitavio.booster.presentation.offers;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.lordavio.rx.scheduling.CallScheduler;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SpecialOffersActivityMembersInjector implements MembersInjector<SpecialOffersActivity> {
  private final Provider<SpecialOffersPresenter> presenterProvider;

  private final Provider<CallScheduler> executorProvider;

  private final Provider<GoogleApiClient> googleClientProvider;

  public SpecialOffersActivityMembersInjector(Provider<SpecialOffersPresenter> presenterProvider, Provider<CallScheduler> executorProvider, Provider<GoogleApiClient> googleClientProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert googleClientProvider != null;
    this.googleClientProvider = googleClientProvider;
  }

  @Override
  public void injectMembers(SpecialOffersActivity instance) {  
    // A null activity fails before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();  
    instance.executor = executorProvider.get();  
    instance.googleApiClient = googleClientProvider.get();  
  }

  /**
   * Static factory that matches the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SpecialOffersActivity> create(Provider<SpecialOffersPresenter> presenterProvider, Provider<CallScheduler> executorProvider, Provider<GoogleApiClient> googleClientProvider) {  
      return new SpecialOffersActivityMembersInjector(presenterProvider, executorProvider, googleClientProvider);
  }
}
