/*
 * Builds strings of the requested length in which each character is, independently, an uppercase
 * letter, a lowercase letter or a digit, chosen by nextIndex(3). One buffer is reused and reset at
 * the start of each call.
 */
package com.mitavio.booster.data.source.util.random;

public class RandomStringGenerator {

    private final StringBuilder buffer = new StringBuilder();

    private final RandomSource source;

    public RandomStringGenerator(RandomSource source) {
        this.source = source;
    }

    public String generate(final int length) {
        buffer.setLength(0);
        for (int i = 0; i < length; i++) {
            // Picks 0, 2, 1 produce something like "Q4m". A length of zero or below skips the loop
            // and returns an empty string.
            switch (source.nextIndex(3)) {
                case 0: buffer.append(source.nextUpperLetter());
                    break;
                case 1: buffer.append(source.nextLowerLetter());
                    break;
                case 2: buffer.append(source.nextDigit());
                    break;
                default: break;
            }
        }
        return buffer.toString();
    }
}
