/*
 * Model holding a byte count as a long, fixed at construction.
 */
package com.mitavio.booster.domain.model;

public class ByteCount implements Model {
    private long bytes;

    public ByteCount(long bytes) {
        this.bytes = bytes;
    }

    public long getBytes() {
        return bytes;
    }
}
