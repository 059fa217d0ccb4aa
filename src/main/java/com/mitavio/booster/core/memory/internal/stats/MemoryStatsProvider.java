package com.mitavio.booster.core.memory.internal.stats;

/**
 * The MemoryStatsSource that MemoryModule binds. It has no members because nothing calls one.
 */
public class MemoryStatsProvider implements MemoryStatsSource {
}
