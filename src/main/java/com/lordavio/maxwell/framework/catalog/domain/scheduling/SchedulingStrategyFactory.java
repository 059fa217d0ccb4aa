/*
 * Dagger factory for SchedulingStrategy: one shared factory instance, whose get() builds a new
 * strategy on every call.
 */
package com.lordavio.maxwell.framework.catalog.domain.scheduling;

import dagger.internal.Factory;

public final class SchedulingStrategyFactory implements Factory<SchedulingStrategy> {
  private static final SchedulingStrategyFactory INSTANCE = new SchedulingStrategyFactory();

  @Override
  public SchedulingStrategy get() {
    return new SchedulingStrategy();
  }

  public static Factory<SchedulingStrategy> create() {
    return INSTANCE;
  }
}
