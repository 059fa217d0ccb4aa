/*
 * Dagger factory that builds a new RandomStringGenerator on each get, drawing a RandomSource from
 * the wrapped provider every time; the static of method is shorthand for the constructor.
 */
package com.mitavio.booster.data.source.util.random;

public final class RandomStringGeneratorProvider implements dagger.internal.Factory<RandomStringGenerator> {

    private final javax.inject.Provider<RandomSource> provider;

    public RandomStringGeneratorProvider(javax.inject.Provider<RandomSource> provider) {
        // This check runs only when JVM assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override public RandomStringGenerator get() {
        return new RandomStringGenerator(provider.get());
    }

    public static dagger.internal.Factory<RandomStringGenerator> of(javax.inject.Provider<RandomSource> provider) {
        return new RandomStringGeneratorProvider(provider);
    }
}
