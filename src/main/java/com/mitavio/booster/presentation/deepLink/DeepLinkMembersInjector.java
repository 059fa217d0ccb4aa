/*
 * Fills a DeepLinkActivity's presenter and apiClient fields from two providers, in Dagger's
 * MembersInjector form. Each injectMembers call asks both providers again, so whether the values
 * are shared depends on the providers.
 */
package com.mitavio.booster.presentation.deepLink;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeepLinkMembersInjector implements MembersInjector<DeepLinkActivity> {
    private final Provider<DeepLinkPresenter> presenterProvider;
    private final Provider<GoogleApiClient> apiClientProvider;

    public DeepLinkMembersInjector(
            Provider<DeepLinkPresenter> presenterProvider,
            Provider<GoogleApiClient> apiClientProvider) {
        // Java asserts are checked only with assertions enabled; otherwise a null provider is
        // stored and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public void injectMembers(DeepLinkActivity instance) {
        // A null target is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.apiClient = apiClientProvider.get();
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<DeepLinkActivity> create(
            Provider<DeepLinkPresenter> presenterProvider,
            Provider<GoogleApiClient> apiClientProvider) {
        return new DeepLinkMembersInjector(presenterProvider, apiClientProvider);
    }
}
