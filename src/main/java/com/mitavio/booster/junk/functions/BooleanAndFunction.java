/*
 * Func2 that combines two Boolean values with a short-circuit AND, so it can serve as a reducer or
 * zip combiner.
 */
package com.mitavio.booster.junk.functions;

public class BooleanAndFunction implements rx.functions.Func2<Boolean, Boolean, Boolean> {

    @Override
    public Boolean call(Boolean aBoolean, Boolean aBoolean1) {
        return aBoolean && aBoolean1;
    }

}
