package com.mitavio.booster.data.source.model;

/** Model class for a size in bytes. */
public class SizeRecord {
    private final long bytes;

    /**
     * Stores the byte count exactly as given, with no range check.
     */
    public SizeRecord(long bytes) {
        this.bytes = bytes;
    }

    public long getBytes() {
        return bytes;
    }
}
