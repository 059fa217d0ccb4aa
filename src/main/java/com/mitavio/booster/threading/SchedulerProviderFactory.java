/*
 * Dagger factory that returns a new MainThreadSchedulerProvider from each get() or create() call,
 * while getFactory() always returns one shared factory instance.
 */
package com.mitavio.booster.threading;

import dagger.internal.Factory;

public final class SchedulerProviderFactory implements Factory {

    private static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

    @Override
    public Object get() {
        return create();
    }

    public MainThreadSchedulerProvider create() {
        return new MainThreadSchedulerProvider();
    }

    public static Factory<MainThreadSchedulerProvider> getFactory() {
        return INSTANCE;
    }
}
