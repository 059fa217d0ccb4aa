/*
 * Generic supplier whose get returns a value of type T.
 */
package com.mitavio.booster.deeplink.provider;

public interface Provider<T> {

  T get();
}
