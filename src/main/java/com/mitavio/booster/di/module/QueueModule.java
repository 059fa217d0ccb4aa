/*
 * Creates two kinds of event bus, one for JunkProgressEvent and one for ProgressEvent. Each call
 * builds a fresh EventBus, and nothing is shared between calls here.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;

public class QueueModule {
    EventBus<JunkProgressEvent> provideQueue() {
        return new EventBus<>();
    }

    EventBus<ProgressEvent> provideMemoryQueue() {
        return new EventBus<>();
    }
}
