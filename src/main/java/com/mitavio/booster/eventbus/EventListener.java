/*
 * Callback for the events a bus delivers, run on the scheduler chosen when subscribing.
 */
package com.mitavio.booster.eventbus;

public interface EventListener<T> {
    void onEvent(T event);
}
