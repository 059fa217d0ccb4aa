package com.mitavio.booster.core.memory.internal.stats;

/**
 * The memory-stats type MemoryModule binds. No class in the app calls a member of it; the figures
 * the memory job shows come from DeviceUtils and FreedMemoryCalculator.
 */
public interface MemoryStatsSource {
}
