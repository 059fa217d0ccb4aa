package com.lordavio.rx.scheduling;

import java.util.concurrent.Executor;

/**
 * Executor used as the base of the scheduler that subscriptions run on.
 */
public interface CallExecutor extends Executor {
  // Nothing to extend
}
