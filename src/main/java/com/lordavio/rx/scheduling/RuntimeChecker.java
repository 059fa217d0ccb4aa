/*
 * Yes-or-no check that RuntimeCallScheduler makes before each subscription.
 */
package com.lordavio.rx.scheduling;

public interface RuntimeChecker {
  boolean isSuitable();
}
