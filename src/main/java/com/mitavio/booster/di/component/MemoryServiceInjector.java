/*
 * Injection entry point that fills a MemoryService's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.core.memory.MemoryService;

public interface MemoryServiceInjector {
    void inject(MemoryService appsService);
}
