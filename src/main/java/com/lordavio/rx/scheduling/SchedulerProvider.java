package com.lordavio.rx.scheduling;

import rx.Scheduler;

/**
 * Its scheduler is passed to observeOn in ExecutorCallScheduler, after the executor step.
 */
public interface SchedulerProvider {
  Scheduler getScheduler();
}
