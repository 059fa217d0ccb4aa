/*
 * Dagger factory whose get() and create() build a new SingleThreadExecutor each time, so every
 * caller gets its own worker thread and queue, while getFactory() returns one shared instance.
 */
package com.mitavio.booster.threading;

import dagger.internal.Factory;

/**
 * {@link SingleThreadExecutor} factory class used for dependency injection.
 */
public final class SingleThreadExecutorFactory implements Factory {

    private static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();

    @Override
    public Object get() {
        return create();
    }

    public SingleThreadExecutor create() {
        return new SingleThreadExecutor();
    }

    public static Factory<SingleThreadExecutor> getFactory() {
        return INSTANCE;
    }
}
