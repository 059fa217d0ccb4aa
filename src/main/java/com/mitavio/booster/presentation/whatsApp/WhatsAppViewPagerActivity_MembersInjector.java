package com.mitavio.booster.presentation.whatsApp;

/**
 * Sets the activity's presenter field from the provider each time a() is called.
 */
public final class WhatsAppViewPagerActivity_MembersInjector implements dagger.MembersInjector<WhatsAppViewPagerActivity> {

    private final javax.inject.Provider<WhatsAppViewPagerPresenter> presenterProvider;

    public WhatsAppViewPagerActivity_MembersInjector(final javax.inject.Provider<WhatsAppViewPagerPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<WhatsAppViewPagerActivity> create(
            final javax.inject.Provider<WhatsAppViewPagerPresenter> presenterProvider) {
        return new WhatsAppViewPagerActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void a(final WhatsAppViewPagerActivity instance) {
        // Rejects null explicitly, so the error shows up here and not at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
    }

}
