/*
 * Fills SpecialOffersStateService's three injected fields from providers: the settings loader, the
 * setting writer and the scheduler. Each injectMembers call asks every provider again, so whether
 * objects are reused across calls depends on how the providers are scoped. The constructor's
 * asserts catch null providers only when Java assertions are enabled; otherwise a null provider
 * fails at injection time.
 */
package com.mitavio.booster.presentation.offers;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.domain.settings.SetSettingUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

public final class SpecialOffersStateServiceMembersInjector implements MembersInjector<SpecialOffersStateService> {
  private final Provider<LoadSettingsUseCase> offerStateUseCaseProvider;

  private final Provider<SetSettingUseCase> proStatusUseCaseProvider;

  private final Provider<CallScheduler> executorProvider;

  public SpecialOffersStateServiceMembersInjector(Provider<LoadSettingsUseCase> offerStateUseCaseProvider, Provider<SetSettingUseCase> proStatusUseCaseProvider, Provider<CallScheduler> executorProvider) {  
    assert offerStateUseCaseProvider != null;
    this.offerStateUseCaseProvider = offerStateUseCaseProvider;
    assert proStatusUseCaseProvider != null;
    this.proStatusUseCaseProvider = proStatusUseCaseProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(SpecialOffersStateService instance) {  
    // A null service fails before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.offerStateUseCase = offerStateUseCaseProvider.get();  
    instance.proStatusUseCase = proStatusUseCaseProvider.get();  
    instance.executor = executorProvider.get();  
  }

  /**
   * Static factory that matches the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SpecialOffersStateService> create(Provider<LoadSettingsUseCase> offerStateUseCaseProvider, Provider<SetSettingUseCase> proStatusUseCaseProvider, Provider<CallScheduler> executorProvider) {  
      return new SpecialOffersStateServiceMembersInjector(offerStateUseCaseProvider, proStatusUseCaseProvider, executorProvider);
  }
}
