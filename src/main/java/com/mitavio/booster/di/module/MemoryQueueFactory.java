/*
 * Provides an EventBus of ProgressEvent by calling QueueModule.provideMemoryQueue, which builds a
 * new bus each time. Every get() therefore gives a distinct bus unless a caller caches it.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;

public final class MemoryQueueFactory implements dagger.internal.Factory {
  private final QueueModule module;

  public MemoryQueueFactory(QueueModule module) {
    assert module != null;
    this.module = module;
  }

  public EventBus<ProgressEvent> get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideMemoryQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EventBus<ProgressEvent>> create(QueueModule module) {
    return new MemoryQueueFactory(module);
  }
}
