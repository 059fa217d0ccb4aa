package com.lordavio.ads;

/**
 * A reason not to show ads. While a condition holds, the {@link TestModeConfig} it was added to
 * lets no ad load or show. A negated condition holds when its check is false.
 */
public abstract class Condition {

    private final boolean isNegated;


    protected Condition(boolean isNegated) {
        this.isNegated = isNegated;
    }


    protected abstract boolean check(Ad advertisement);


    public boolean holds(Ad advertisement) {
        return check(advertisement) != isNegated;
    }

}
