/*
 * Holds shared time spans as millisecond counts, each computed once through TimeUnit conversions
 * when the class loads.
 */
package com.mitavio.booster;

import java.util.concurrent.TimeUnit;

public class Durations {

    public static final long fiveMinutes = TimeUnit.MINUTES.toMillis(5);
    public static final long threeHours = TimeUnit.HOURS.toMillis(3);
    public static final long tenSeconds = TimeUnit.SECONDS.toMillis(10);
    public static final long fiveSeconds = TimeUnit.SECONDS.toMillis(5);
    /**
     * Derived as 7000 - 5000, giving 2000 ms.
     */
    public static final long twoSeconds = TimeUnit.SECONDS.toMillis(7) - fiveSeconds;
    /**
     * MILLISECONDS.toMillis returns its argument unchanged, so this is 1000 ms.
     */
    public static final long oneSecond = TimeUnit.MILLISECONDS.toMillis(1000);
    /**
     * Derived as 2500 - 1000, giving 1500 ms.
     */
    public static final long oneAndHalfSecond = TimeUnit.MILLISECONDS.toMillis(2500) - oneSecond;
    public static final long tenMinutes = TimeUnit.MINUTES.toMillis(10);
    public static final long twentyFourHours = TimeUnit.HOURS.toMillis(24);
    public static final long tenMinutesDelay = TimeUnit.MINUTES.toMillis(10);
    public static final long twoDays = TimeUnit.DAYS.toMillis(2);
    public static final long sixHours = TimeUnit.HOURS.toMillis(6);
    public static final long sevenDays = TimeUnit.DAYS.toMillis(7);
    /**
     * Each of these four holds 2000 ms, the same value as twoSeconds.
     */
    public static final long twoSecondsFirst = TimeUnit.SECONDS.toMillis(2);
    public static final long twoSecondsSecond = TimeUnit.SECONDS.toMillis(2);
    public static final long twoSecondsThird = TimeUnit.SECONDS.toMillis(2);
    public static final long twoSecondsFourth = TimeUnit.SECONDS.toMillis(2);
    public static final long threeSeconds = TimeUnit.SECONDS.toMillis(3);

}
