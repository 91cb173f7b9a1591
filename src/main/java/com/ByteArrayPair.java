/*
 * Immutable pair of two byte-array references, stored exactly as passed without copying.
 */
package com;

public final class ByteArrayPair {
    public final byte[] keyBytes;
    public final byte[] valueBytes;

    public ByteArrayPair(byte[] keyBytes, byte[] valueBytes) {
        this.keyBytes = keyBytes;
        this.valueBytes = valueBytes;
    }
}
