/*
 * Supplies an EventBus of JunkProgressEvent from QueueModule.provideQueue. That method makes a new
 * bus on every call, so two get() calls return two separate bus objects.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;

public final class QueueFactory implements dagger.internal.Factory {
  private final QueueModule module;

  public QueueFactory(QueueModule module) {
    assert module != null;
    this.module = module;
  }

  public EventBus<JunkProgressEvent> get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EventBus<JunkProgressEvent>> create(QueueModule module) {
    return new QueueFactory(module);
  }
}
