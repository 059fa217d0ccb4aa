/*
 * Dagger factory that hands out PostNotificationProvider objects: create() wraps a members
 * injector, and each providePostNotification() call uses the no-argument constructor, then lets
 * that injector fill the object's members before returning it.
 */
package com.mitavio.booster.services;

/**
 * Every get() call builds a new PostNotificationProvider and passes it, together with provider, to
 * dagger.internal.MembersInjectors.injectMembers.
 */
public final class PostNotificationFactory implements dagger.internal.Factory<PostNotificationProvider> {

    /**
     * Applied to every new instance. The constructor's non-null assert only checks when Java
     * assertions are enabled.
     */
    private final dagger.MembersInjector<PostNotificationProvider> provider;

    public PostNotificationFactory(dagger.MembersInjector<PostNotificationProvider> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PostNotificationProvider get() {
        return providePostNotification();
    }

    public PostNotificationProvider providePostNotification() {
        return dagger.internal.MembersInjectors.injectMembers(provider, new PostNotificationProvider());
    }

    public static dagger.internal.Factory<PostNotificationProvider> create(dagger.MembersInjector<PostNotificationProvider> provider) {
        return new PostNotificationFactory(provider);
    }
}
