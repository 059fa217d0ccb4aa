/*
 * Dagger members injector for PackageReceiver. create wraps a RealmConfiguration provider, and
 * injectMembers fills the receiver's field from it on each call.
 */
package com.mitavio.booster.receivers;

import io.realm.RealmConfiguration;

/**
 * Assigns PackageReceiver.realmConfiguration, which must stay non-private.
 */
public final class PackageReceiverMembersInjector implements dagger.MembersInjector<PackageReceiver> {
    private final javax.inject.Provider<RealmConfiguration> realmConfigurationProvider;

    public PackageReceiverMembersInjector(javax.inject.Provider<RealmConfiguration> realmConfigurationProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later inside
        // injectMembers.
        assert realmConfigurationProvider != null;
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    @Override
    public void injectMembers(PackageReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() again on each injection; whether one shared configuration comes back depends
        // on the provider passed in.
        instance.realmConfiguration = realmConfigurationProvider.get();
    }

    public static dagger.MembersInjector<PackageReceiver> create(javax.inject.Provider<RealmConfiguration> realmConfigurationProvider) {
        return new PackageReceiverMembersInjector(realmConfigurationProvider);
    }
}
