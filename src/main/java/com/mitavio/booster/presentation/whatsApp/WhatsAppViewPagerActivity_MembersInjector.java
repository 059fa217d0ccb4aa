/*
 * Fills a WhatsAppViewPagerActivity through a provider given at construction, with create() as a
 * static shortcut for the constructor. injectMembers checks its argument before asking the
 * provider for anything, so a null activity fails with a NullPointerException and no value is
 * requested.
 */
package com.mitavio.booster.presentation.whatsApp;

/**
 * Sets the activity's preferences field from the provider each time injectMembers() is called.
 */
public final class WhatsAppViewPagerActivity_MembersInjector implements dagger.MembersInjector<WhatsAppViewPagerActivity> {

    private final javax.inject.Provider<WhatsAppPreferences> preferencesProvider;

    public WhatsAppViewPagerActivity_MembersInjector(final javax.inject.Provider<WhatsAppPreferences> preferencesProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // accepted and fails later inside injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static dagger.MembersInjector<WhatsAppViewPagerActivity> create(
            final javax.inject.Provider<WhatsAppPreferences> preferencesProvider) {
        return new WhatsAppViewPagerActivity_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(final WhatsAppViewPagerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh provider value is read on every call, so injecting the same activity twice can
        // replace the earlier preferences object.
        instance.preferences = preferencesProvider.get();
    }

}
