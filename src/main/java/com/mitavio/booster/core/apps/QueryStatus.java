/*
 * Lets bound clients ask whether an app-list query task is running.
 */
package com.mitavio.booster.core.apps;

public interface QueryStatus {
  boolean isQueryRunning();
}
