/*
 * One action that begins some work, such as launching a query.
 */
package com.mitavio.booster.core.base;

public interface Startable {

  void start();
}
