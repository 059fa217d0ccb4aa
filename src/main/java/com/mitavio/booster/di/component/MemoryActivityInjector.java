/*
 * Injection entry point that fills a MemoryActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.memory.MemoryActivity;

public interface MemoryActivityInjector {
    void inject(MemoryActivity memoryActivity);
}
