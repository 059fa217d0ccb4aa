package com.mitavio.booster.core.memory.internal.trimmer;

/**
 * The memory-trimmer type MemoryModule binds. No class in the app calls a member of it; killing
 * background processes is MemoryCleaner's work.
 */
public interface MemoryTrimmerSource {
}
