/*
 * Immutable pair of a junk type and its relative weight toward overall clean progress.
 */
package com.mitavio.booster.domain.junkprogress;

public class JunkStep {

    private final int type;
    private final float weight;

    public JunkStep(int type, float weight) {
        this.type = type;
        this.weight = weight;
    }

    public int getType() {
        return type;
    }

    public float getWeight() {
        return weight;
    }
}
