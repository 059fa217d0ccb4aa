package com.mitavio.booster.services;

/**
 * Every b() call builds a new PostNotificationProvider and passes it, together with provider, to
 * a.a.c_2.a.
 */
public final class PostNotificationFactory implements a.a.b_2<PostNotificationProvider> {

    private final a.b_2<PostNotificationProvider> provider;

    public PostNotificationFactory(a.b_2<PostNotificationProvider> provider) {
        // This check runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PostNotificationProvider b() {
        return providePostNotification();
    }

    public PostNotificationProvider providePostNotification() {
        return a.a.c_2.a(provider, new PostNotificationProvider());
    }

    public static a.a.b_2<PostNotificationProvider> create(a.b_2<PostNotificationProvider> provider) {
        return new PostNotificationFactory(provider);
    }
}
