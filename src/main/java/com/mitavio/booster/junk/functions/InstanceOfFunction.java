/*
 * Predicate that tests each object against a Class given at construction, using Class.isInstance,
 * which returns false for null.
 */
package com.mitavio.booster.junk.functions;

public class InstanceOfFunction implements rx.functions.Func1<Object, Boolean> {

    private final Class type;

    public InstanceOfFunction(Class type) {
        this.type = type;
    }

    @Override
    public Boolean call(Object object) {
        return isInstance(object);
    }

    public Boolean isInstance(Object object) {
        return type.isInstance(object);
    }

}
