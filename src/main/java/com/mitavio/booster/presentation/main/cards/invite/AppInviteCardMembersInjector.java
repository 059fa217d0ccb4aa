/*
 * Dagger members injector that fills AppInviteCard's storage and presenter fields, each from its
 * own provider at the moment of injection.
 */
package com.mitavio.booster.presentation.main.cards.invite;

import com.mitavio.booster.storage.AppPreferences;

public final class AppInviteCardMembersInjector implements dagger.MembersInjector<AppInviteCard> {

    private final javax.inject.Provider<AppPreferences> storage;
    private final javax.inject.Provider<AppInvitePresenter> presenter;

    public AppInviteCardMembersInjector(javax.inject.Provider<AppPreferences> storage, javax.inject.Provider<AppInvitePresenter> presenter) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails with NullPointerException in injectMembers.
        assert storage != null;
        this.storage = storage;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static dagger.MembersInjector<AppInviteCard> create(javax.inject.Provider<AppPreferences> storage, javax.inject.Provider<AppInvitePresenter> presenter) {
        return new AppInviteCardMembersInjector(storage, presenter);
    }

    @Override
    public void injectMembers(AppInviteCard instance) {
        // A null card is rejected with an explicit message before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storage = storage.get();
        instance.presenter = presenter.get();
    }
}
