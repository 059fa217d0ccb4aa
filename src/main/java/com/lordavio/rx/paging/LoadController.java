/*
 * Start, stop and running-state control that IdleRunner checks before loading.
 */
package com.lordavio.rx.paging;

public interface LoadController {
  void start();

  void stop();

  boolean isRunning();
}
