/*
 * Mutable per-sample holder around a MediaCodec.CryptoInfo created once at construction; the int
 * and long fields start at zero.
 */
package com;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public int blockCount;
    public int keySlot;
    public long presentationTime;
    public int sampleOffset;
    public int size;

    public CryptoInfoHolder() {
        this.cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
