/*
 * Func1 predicate that accepts every item and returns Boolean.TRUE whatever the input is,
 * including null.
 */
package com.mitavio.booster.junk.functions;

public class AlwaysTrueFunction<T> implements rx.functions.Func1<T, Boolean> {

    @Override
    public Boolean call(T t) {
        return accept(t);
    }

    public Boolean accept(T t) {
        return Boolean.TRUE;
    }
}
