package com.lordavio.rx.scheduling;

import rx.Scheduler;

/**
 * Its scheduler is passed to a in ExecutorCallScheduler, after the executor step.
 */
public interface SchedulerProvider {
  Scheduler getScheduler();
}
