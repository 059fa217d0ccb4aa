package com.mitavio.booster.core.memory.internal.trimmer;

/**
 * The MemoryTrimmerSource that MemoryModule binds. It has no members because nothing calls one.
 */
public class MemoryTrimmerProvider implements MemoryTrimmerSource {
}
