/*
 * Generic supplier contract: each get call returns a value of type C.
 */
package com.mitavio.booster.di;

public interface Provider<C> {

    C get();
}
