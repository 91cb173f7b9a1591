/*
 * Presents a SHAKE extendable-output digest through the fixed-length Digest interface: updates and
 * reset pass straight through, and finishing squeezes a fixed output length.
 */
package com;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

public final class ShakeDigestAdapter implements Digest {
    public final SHAKEDigest digest;

    public ShakeDigestAdapter(SHAKEDigest digest) {
        this.digest = digest;
    }

    @Override
    public final int doFinal(byte[] out, int outOff) {
        // Squeezes exactly getDigestSize() bytes, so out needs that much room from offset outOff.
        return this.digest.doFinal(out, outOff, getDigestSize());
    }

    @Override
    public final String getAlgorithmName() {
        // The suffix is the reported byte size times 8, i.e. bits: a wrapped size of 32 gives 64
        // bytes and "/512".
        return this.digest.getAlgorithmName() + "/" + (this.digest.getDigestSize() * 16);
    }

    @Override
    public final int getDigestSize() {
        // Twice the wrapped SHAKEDigest size, and doFinal squeezes this many bytes.
        return this.digest.getDigestSize() * 2;
    }

    @Override
    public final void reset() {
        this.digest.reset();
    }

    @Override
    public final void update(byte in) {
        this.digest.update(in);
    }

    @Override
    public final void update(byte[] in, int inOff, int len) {
        this.digest.update(in, inOff, len);
    }
}
