/*
 * Counts whole days from a millisecond instant to the clock's current time, rounding any partial
 * day up.
 */
package com.mitavio.booster.presentation.offers.elapsed;

import com.lordavio.rx.clock.Clock;

import java.util.concurrent.TimeUnit;

public class ElapsedDaysCalculator {

    private final Clock clock;

    public ElapsedDaysCalculator(Clock clock) {
        this.clock = clock;
    }

    public long daysSince(long instant) {
        // An instant equal to or later than now gives a difference of zero or less, and the method
        // returns 0.
        long timeDiff = clock.currentTime() - instant;
        if (timeDiff > 0) {
            // A started day counts as a whole day
            boolean remainder = timeDiff % TimeUnit.DAYS.toMillis(1) != 0;
            // Example: 36 hours is 1 full day with a remainder, giving 2; exactly 48 hours gives
            // 2; one millisecond gives 1.
            return remainder ? TimeUnit.MILLISECONDS.toDays(timeDiff) + 1 : TimeUnit.MILLISECONDS.toDays(timeDiff);
        }
        return 0;
    }
}
