/*
 * Keeps big-endian fields in one 32-byte array through Bouncy Castle's Pack: ints at offsets 0,
 * 16, 20, 24 and 28 and a long at 8. Only offset 20 can be read back, and no setter touches bytes
 * 4 to 7.
 */
package com;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

// 32-byte buffer holding big-endian fields at fixed offsets
public final class AuthTokenResult {

    public final byte[] bytes = new byte[32];

    public AuthTokenResult(AuthTokenResult copyFrom) {
        // Fills this instance's own array with all 32 source bytes, so later writes to either
        // instance leave the other unchanged.
        System.arraycopy(
                copyFrom.bytes, 0, this.bytes, 0, copyFrom.bytes.length);
    }

    public AuthTokenResult() {
    }

    public int getInt20() {
        return Pack.bigEndianToInt(bytes, 20);
    }

    public void setInt20(int newVal) {
        Pack.intToBigEndian(newVal, bytes, 20);
    }

    public void setInt0(int newVal) {
        Pack.intToBigEndian(newVal, bytes, 0);
    }

    public void setLong8(long newVal) {
        Pack.longToBigEndian(newVal, bytes, 8);
    }

    public void setInt24(int newVal) {
        Pack.intToBigEndian(newVal, bytes, 24);
    }

    public void setInt28(int newVal) {
        Pack.intToBigEndian(newVal, bytes, 28);
    }

    public void setInt16AndClearTail(int newVal) {
        final var buf = bytes;
        Pack.intToBigEndian(newVal, buf, 16);
        // Zeroes bytes 20 to 31, so the fields set by setInt20, setInt24 and setInt28 all read
        // back as 0 afterwards.
        Arrays.fill(buf, 20, buf.length, (byte) 0);
    }
}
