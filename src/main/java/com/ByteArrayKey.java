/*
 * Wraps a byte array as a key that compares and hashes by content, with the hash cached.
 */
package com;

import org.bouncycastle.util.Arrays;

public final class ByteArrayKey {
    public final byte[] bytes;
    public final int hash;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = bytes;
        // The hash is taken only once, so the array must not change while the key sits in a map or
        // set.
        this.hash = Arrays.hashCode(bytes);
    }

    public final boolean equals(Object other) {
        return (other instanceof ByteArrayKey) && Arrays.areEqual(this.bytes, ((ByteArrayKey) other).bytes);
    }

    public final int hashCode() {
        return this.hash;
    }
}
