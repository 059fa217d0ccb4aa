/*
 * Supplies random indices, letters and digits from one java.util.Random, mapping each raw int into
 * range by taking a remainder.
 */
package com.mitavio.booster.data.source.util.random;

import java.util.Random;

/**
 * Implementation of our source of pseudorandom numbers by using the JDK PRNG
 */
public class JavaRandomSource implements RandomSource {

    private final Random random = new Random();

    @Override public int nextIndex(final int max) {
        // Masking with Integer.MAX_VALUE clears the sign bit, so the remainder is never negative.
        // For example, -5 becomes 2147483643, and % 3 gives 0. max must be positive, since zero
        // throws ArithmeticException.
        return (random.nextInt() & Integer.MAX_VALUE) % max;
    }

    @Override public char nextUpperLetter() {
        // Example: a raw value of 27 gives 27 % 26 = 1, which is 'B'.
        return (char) ('A' + (Math.abs(random.nextInt()) % 26));
    }

    @Override public char nextLowerLetter() {
        return (char) ('a' + (Math.abs(random.nextInt()) % 26));
    }

    @Override public char nextDigit() {
        return (char) ('0' + (Math.abs(random.nextInt()) % 10));
    }
}
