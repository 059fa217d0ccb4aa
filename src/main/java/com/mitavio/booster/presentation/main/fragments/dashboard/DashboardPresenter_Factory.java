/*
 * Factory for DashboardPresenter. Each get() builds a new presenter from the current values of
 * seven providers, then passes it through the members injector before returning it. It holds one
 * provider per constructor parameter, in the same order as the DashboardPresenter constructor,
 * plus the injector. create is a static shortcut to the constructor, and nothing is cached between
 * calls.
 */
package com.mitavio.booster.presentation.main.fragments.dashboard;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.DeviceInfoProvider;
import com.mitavio.booster.cache.providers.FilteredListProvider;
import com.mitavio.booster.cache.providers.KeyLookupProvider;
import com.mitavio.booster.cache.providers.LookupProvider;
import com.mitavio.booster.cache.providers.StringRemoveProvider;
import com.lordavio.rx.scheduling.CallScheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  /**
   * Applied after construction, so any injected members are set on the already built presenter.
   */
  private final MembersInjector<DashboardPresenter> membersInjector;

  private final Provider<CallScheduler> executorProvider;

  private final Provider<LookupProvider> userUseCaseProvider;

  private final Provider<BoolToStringProvider> featureUseCaseProvider;

  private final Provider<KeyLookupProvider> usageUseCaseProvider;

  private final Provider<DeviceInfoProvider> appsUseCaseProvider;

  private final Provider<FilteredListProvider> updateUseCaseProvider;

  private final Provider<StringRemoveProvider> purchaseUseCaseProvider;

  public DashboardPresenter_Factory(MembersInjector<DashboardPresenter> membersInjector,
      Provider<CallScheduler> executorProvider,
      Provider<LookupProvider> userUseCaseProvider,
      Provider<BoolToStringProvider> featureUseCaseProvider,
      Provider<KeyLookupProvider> usageUseCaseProvider,
      Provider<DeviceInfoProvider> appsUseCaseProvider,
      Provider<FilteredListProvider> updateUseCaseProvider,
      Provider<StringRemoveProvider> purchaseUseCaseProvider) {  
    // These assert checks run only when assertions are enabled. They state that no argument may be
    // null.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert featureUseCaseProvider != null;
    this.featureUseCaseProvider = featureUseCaseProvider;
    assert usageUseCaseProvider != null;
    this.usageUseCaseProvider = usageUseCaseProvider;
    assert appsUseCaseProvider != null;
    this.appsUseCaseProvider = appsUseCaseProvider;
    assert updateUseCaseProvider != null;
    this.updateUseCaseProvider = updateUseCaseProvider;
    assert purchaseUseCaseProvider != null;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
  }

  @Override
  public DashboardPresenter get() {  
    // Providers are queried in constructor order on every call. injectMembers returns the same
    // presenter instance once its members are set.
    return MembersInjectors.injectMembers(
        membersInjector, new DashboardPresenter(
          executorProvider.get(), 
          userUseCaseProvider.get(), 
          featureUseCaseProvider.get(), 
          usageUseCaseProvider.get(), 
          appsUseCaseProvider.get(), 
          updateUseCaseProvider.get(), 
          purchaseUseCaseProvider.get()));
  }

  /**
   * A static shortcut that returns the Factory interface. It takes the same argument order as the
   * constructor.
   */
  public static Factory<DashboardPresenter> create(MembersInjector<DashboardPresenter> membersInjector,
      Provider<CallScheduler> executorProvider,
      Provider<LookupProvider> userUseCaseProvider,
      Provider<BoolToStringProvider> featureUseCaseProvider,
      Provider<KeyLookupProvider> usageUseCaseProvider,
      Provider<DeviceInfoProvider> appsUseCaseProvider,
      Provider<FilteredListProvider> updateUseCaseProvider,
      Provider<StringRemoveProvider> purchaseUseCaseProvider) {  
    return new DashboardPresenter_Factory(membersInjector, executorProvider, userUseCaseProvider, featureUseCaseProvider, usageUseCaseProvider, appsUseCaseProvider, updateUseCaseProvider, purchaseUseCaseProvider);
  }
}
