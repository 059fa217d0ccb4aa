package com.mitavio.booster.presentation.main.cards.invite;

import com.mitavio.booster.storage.AppPreferences;

/**
 * This class assigns storage and presenter on an AppInviteCard from the two held fields.
 */
public final class AppInviteCardMembersInjector implements a.b_2<AppInviteCard> {

    private final c.a.a_2<AppPreferences> storage;
    private final c.a.a_2<AppInvitePresenter> presenter;

    public AppInviteCardMembersInjector(c.a.a_2<AppPreferences> storage, c.a.a_2<AppInvitePresenter> presenter) {
        // These asserts run only with assertions enabled. Otherwise null arguments pass silently.
        assert storage != null;
        this.storage = storage;
        assert presenter != null;
        this.presenter = presenter;
    }

    public static a.b_2<AppInviteCard> create(c.a.a_2<AppPreferences> storage, c.a.a_2<AppInvitePresenter> presenter) {
        return new AppInviteCardMembersInjector(storage, presenter);
    }

    @Override
    public void a(AppInviteCard instance) {
        // A null card is rejected before either field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storage = storage.b();
        instance.presenter = presenter.b();
    }
}
