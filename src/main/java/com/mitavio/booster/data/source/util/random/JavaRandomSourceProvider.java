/*
 * Dagger factory shared as one static INSTANCE; each get builds a fresh JavaRandomSource, so
 * callers never share a Random.
 */
package com.mitavio.booster.data.source.util.random;

public final class JavaRandomSourceProvider implements dagger.internal.Factory<JavaRandomSource> {

    private static final JavaRandomSourceProvider INSTANCE = new JavaRandomSourceProvider();

    @Override public JavaRandomSource get() {
        return new JavaRandomSource();
    }

    public static dagger.internal.Factory<JavaRandomSource> getInstance() {
        return INSTANCE;
    }

}
