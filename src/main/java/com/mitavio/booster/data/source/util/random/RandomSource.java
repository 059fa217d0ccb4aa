package com.mitavio.booster.data.source.util.random;

/**
 * Supplies the random choices that RandomStringGenerator turns into characters.
 */
public interface RandomSource {

    // [0, max)
    int nextIndex(int max);

    // uppercase letter
    char nextUpperLetter();

    // lowercase letter
    char nextLowerLetter();

    // digit
    char nextDigit();
}
