package com.mitavio.booster.data.source.util.random;

public final class RandomStringGeneratorProvider implements a.a.b_2<RandomStringGenerator> {

    private final c.a.a_2<RandomSource> provider;

    public RandomStringGeneratorProvider(c.a.a_2<RandomSource> provider) {
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Each call wraps a fresh source in a new generator, so two generators never share a buffer.
     */
    @Override public RandomStringGenerator b() {
        return new RandomStringGenerator(provider.b());
    }

    public static a.a.b_2<RandomStringGenerator> of(c.a.a_2<RandomSource> provider) {
        return new RandomStringGeneratorProvider(provider);
    }
}
