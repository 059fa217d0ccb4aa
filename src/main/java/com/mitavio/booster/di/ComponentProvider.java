package com.mitavio.booster.di;

/**
 * Implemented by the screens that hand their component to the fragments and views they host.
 */
public interface ComponentProvider {

    Object get();
}
