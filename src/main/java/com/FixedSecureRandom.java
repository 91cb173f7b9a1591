/*
 * A SecureRandom whose nextBytes returns consecutive bytes of a fixed table rather than random
 * ones.
 */
package com;

import java.security.SecureRandom;

import org.bouncycastle.util.encoders.Hex;

public final class FixedSecureRandom
extends SecureRandom {
    public final byte[] fixedBytes = Hex.decode("01020304ffffffff0506070811111111");
    public int offset = 0;

    public FixedSecureRandom() {
        super(null, new FixedRngProvider());
    }

    @Override
    public void nextBytes(byte[] arrby) {
        // Each read continues where the last call stopped. Past the table's end, arraycopy throws.
        System.arraycopy(this.fixedBytes, this.offset, arrby, 0, arrby.length);
        this.offset += arrby.length;
    }

}
