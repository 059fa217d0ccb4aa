/*
 * Dagger factory that returns a new MainThreadChecker from each get() or create() call, while
 * getFactory() always hands out one shared factory instance.
 */
package com.mitavio.booster.threading;

import dagger.internal.Factory;

/**
 * {@link MainThreadChecker} factory class used for dependency injection.
 *
 */
public final class MainThreadCheckerFactory implements Factory{

    private static final MainThreadCheckerFactory INSTANCE = new MainThreadCheckerFactory();

    @Override
    public Object get() {
        return create();
    }

    public MainThreadChecker create() {
        return new MainThreadChecker();
    }

    public static Factory<MainThreadChecker> getFactory() {
        return INSTANCE;
    }
}
