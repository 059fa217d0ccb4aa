/*
 * Builds AppInvitePresenter instances for dependency injection. It holds one Provider per
 * constructor argument plus a MembersInjector. Each get() call pulls a value from every provider,
 * constructs a new presenter and then runs member injection on it. Nothing is cached here, so two
 * get() calls yield two independent presenters, each with its own userId, promoCode and
 * invitesSent state.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import com.mitavio.booster.cache.providers.AuthTokenProvider;
import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.CacheRecordProvider;
import com.mitavio.booster.cache.providers.CacheWriter;
import com.mitavio.booster.cache.providers.ClearCacheProvider;
import com.mitavio.booster.cache.providers.DeviceInfoProvider;
import com.mitavio.booster.cache.providers.EntryLoader;
import com.mitavio.booster.cache.providers.KeyExistsProvider;
import com.mitavio.booster.cache.providers.LookupProvider;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppInvitePresenter_Factory implements Factory<AppInvitePresenter> {
  /**
   * Applied after construction to fill any injected fields of the presenter; the constructor
   * arguments come from the providers below.
   */
  private final MembersInjector<AppInvitePresenter> membersInjector;
  /**
   * One provider per AppInvitePresenter constructor parameter, in constructor order;
   * inviteStatusProvider supplies the inviteStatusGateway argument.
   */
  private final Provider<CallScheduler> executorProvider;
  private final Provider<BoolToStringProvider> inviteGatewayProvider;
  private final Provider<ClearCacheProvider> tokenGatewayProvider;
  private final Provider<AuthTokenProvider> accountGatewayProvider;
  private final Provider<DeviceInfoProvider> codeGatewayProvider;
  private final Provider<EntryLoader> referralGatewayProvider;
  private final Provider<KeyExistsProvider> userGatewayProvider;
  private final Provider<CacheRecordProvider> inviteStatusProvider;
  private final Provider<LookupProvider> userIdGatewayProvider;
  private final Provider<CacheWriter> inviteProcessorProvider;

  public AppInvitePresenter_Factory(
      MembersInjector<AppInvitePresenter> membersInjector,
      Provider<CallScheduler> executorProvider,
      Provider<BoolToStringProvider> inviteGatewayProvider,
      Provider<ClearCacheProvider> tokenGatewayProvider,
      Provider<AuthTokenProvider> accountGatewayProvider,
      Provider<DeviceInfoProvider> codeGatewayProvider,
      Provider<EntryLoader> referralGatewayProvider,
      Provider<KeyExistsProvider> userGatewayProvider,
      Provider<CacheRecordProvider> inviteStatusProvider,
      Provider<LookupProvider> userIdGatewayProvider,
      Provider<CacheWriter> inviteProcessorProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // is stored and fails with a NullPointerException only when createPresenter calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert inviteGatewayProvider != null;
    this.inviteGatewayProvider = inviteGatewayProvider;
    assert tokenGatewayProvider != null;
    this.tokenGatewayProvider = tokenGatewayProvider;
    assert accountGatewayProvider != null;
    this.accountGatewayProvider = accountGatewayProvider;
    assert codeGatewayProvider != null;
    this.codeGatewayProvider = codeGatewayProvider;
    assert referralGatewayProvider != null;
    this.referralGatewayProvider = referralGatewayProvider;
    assert userGatewayProvider != null;
    this.userGatewayProvider = userGatewayProvider;
    assert inviteStatusProvider != null;
    this.inviteStatusProvider = inviteStatusProvider;
    assert userIdGatewayProvider != null;
    this.userIdGatewayProvider = userIdGatewayProvider;
    assert inviteProcessorProvider != null;
    this.inviteProcessorProvider = inviteProcessorProvider;
  }

  @Override
  public AppInvitePresenter get() {
    return createPresenter();
  }

  public AppInvitePresenter createPresenter() {
    // Providers are queried at this moment, so their own scoping decides whether gateways are
    // shared between presenters. The argument order must match the AppInvitePresenter constructor.
    // injectMembers runs the members injector on the new instance and returns it.
    return MembersInjectors.injectMembers(
            membersInjector,
            new AppInvitePresenter(
                executorProvider.get(),
                inviteGatewayProvider.get(),
                tokenGatewayProvider.get(),
                accountGatewayProvider.get(),
                codeGatewayProvider.get(),
                referralGatewayProvider.get(),
                userGatewayProvider.get(),
                inviteStatusProvider.get(),
                userIdGatewayProvider.get(),
                inviteProcessorProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as Factory so
   * callers depend only on that interface.
   */
  public static Factory<AppInvitePresenter> create(
      MembersInjector<AppInvitePresenter> membersInjector,
      Provider<CallScheduler> executorProvider,
      Provider<BoolToStringProvider> inviteGatewayProvider,
      Provider<ClearCacheProvider> tokenGatewayProvider,
      Provider<AuthTokenProvider> accountGatewayProvider,
      Provider<DeviceInfoProvider> codeGatewayProvider,
      Provider<EntryLoader> referralGatewayProvider,
      Provider<KeyExistsProvider> userGatewayProvider,
      Provider<CacheRecordProvider> inviteStatusProvider,
      Provider<LookupProvider> userIdGatewayProvider,
      Provider<CacheWriter> inviteProcessorProvider) {
    return new AppInvitePresenter_Factory(
        membersInjector,
        executorProvider,
        inviteGatewayProvider,
        tokenGatewayProvider,
        accountGatewayProvider,
        codeGatewayProvider,
        referralGatewayProvider,
        userGatewayProvider,
        inviteStatusProvider,
        userIdGatewayProvider,
        inviteProcessorProvider);
  }
}
