/*
 * Builds SpecialOffersPresenter instances for dependency injection. Each get call asks the three
 * providers for a scheduler, a BoolToStringProvider and a LookupProvider. It passes them to the
 * constructor, then runs the members injector on the new presenter before returning it. The
 * provider named offersRepositoryProvider feeds the constructor's billingRepository parameter.
 */
package com.mitavio.booster.presentation.offers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.LookupProvider;
import com.lordavio.rx.scheduling.CallScheduler;

public final class SpecialOffersPresenterFactory implements Factory<SpecialOffersPresenter> {
  private final MembersInjector<SpecialOffersPresenter> membersInjector;

  private final Provider<CallScheduler> executorProvider;

  private final Provider<BoolToStringProvider> offersRepositoryProvider;

  private final Provider<LookupProvider> referralRepositoryProvider;

  public SpecialOffersPresenterFactory(MembersInjector<SpecialOffersPresenter> membersInjector, Provider<CallScheduler> executorProvider, Provider<BoolToStringProvider> offersRepositoryProvider, Provider<LookupProvider> referralRepositoryProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider fails later,
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert offersRepositoryProvider != null;
    this.offersRepositoryProvider = offersRepositoryProvider;
    assert referralRepositoryProvider != null;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public SpecialOffersPresenter get() {  
    // Argument order matches the constructor: scheduler, then BoolToStringProvider, then
    // LookupProvider.
    return MembersInjectors.injectMembers(
    membersInjector, new SpecialOffersPresenter(executorProvider.get(), offersRepositoryProvider.get(), referralRepositoryProvider.get()));
  }

  /**
   * Static factory that matches the constructor, taking its arguments in the same order.
   */
  public static Factory<SpecialOffersPresenter> create(MembersInjector<SpecialOffersPresenter> membersInjector, Provider<CallScheduler> executorProvider, Provider<BoolToStringProvider> offersRepositoryProvider, Provider<LookupProvider> referralRepositoryProvider) {  
      return new SpecialOffersPresenterFactory(membersInjector, executorProvider, offersRepositoryProvider, referralRepositoryProvider);
  }
}
