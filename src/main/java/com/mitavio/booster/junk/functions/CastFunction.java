/*
 * Func1 that casts any object to T; because of erasure, no type check happens here.
 */
package com.mitavio.booster.junk.functions;

public class CastFunction<T> implements rx.functions.Func1<Object, T> {

    @Override
    public T call(Object object) {
        return (T) object;
    }

}
