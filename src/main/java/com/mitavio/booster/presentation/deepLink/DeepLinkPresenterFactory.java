/*
 * Dagger factory that builds a new DeepLinkPresenter on every get(). It pulls the session provider
 * from a Dagger Provider and then passes the presenter through the members injector.
 */
package com.mitavio.booster.presentation.deepLink;

import com.mitavio.booster.deeplink.handler.Action2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeepLinkPresenterFactory implements Factory<DeepLinkPresenter> {
    private final MembersInjector<DeepLinkPresenter> membersInjector;
    private final Provider<com.mitavio.booster.deeplink.provider.Provider<Action2>> sessionProviderProvider;

    public DeepLinkPresenterFactory(MembersInjector<DeepLinkPresenter> membersInjector,        Provider<com.mitavio.booster.deeplink.provider.Provider<Action2>> sessionProviderProvider) {
            // These asserts only run with assertions enabled.
            assert membersInjector != null;
    this.membersInjector = membersInjector;
            assert sessionProviderProvider != null;
    this.sessionProviderProvider = sessionProviderProvider;
        }

    @Override
    public DeepLinkPresenter get() {
        return newInstance();
    }

    /**
     * Nothing is cached: each call builds a fresh presenter and fetches the session provider
     * again. MembersInjectors.injectMembers applies the injector and returns the same instance.
     */
    public DeepLinkPresenter newInstance() {
        return MembersInjectors.injectMembers(
        membersInjector,
        new DeepLinkPresenter(
        sessionProviderProvider.get()
        )
        );
    }

    public static Factory<DeepLinkPresenter> create(MembersInjector<DeepLinkPresenter> membersInjector,        Provider<com.mitavio.booster.deeplink.provider.Provider<Action2>> sessionProviderProvider) {
        return new DeepLinkPresenterFactory(membersInjector,               sessionProviderProvider);
        }
        }
