package com.lordavio.rx.scheduling;

import g.h_2;

/**
 * Its scheduler is passed to a in ExecutorCallScheduler, after the executor step.
 */
public interface SchedulerProvider {
  h_2 getScheduler();
}
