package com.mitavio.booster.junk.functions;

/**
 * Predicate that accepts every item, whatever its value, including null.
 */
public class AlwaysTrueFunction<T> implements g.c.f_2<T, Boolean> {

    @Override
    public Boolean call(T t) {
        return accept(t);
    }

    public Boolean accept(T t) {
        return Boolean.TRUE;
    }
}
