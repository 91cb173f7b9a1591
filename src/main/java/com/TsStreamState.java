/*
 * Holds per-stream parsing state: the reader for one elementary stream, its timestamp adjuster, a
 * scratch bit array, and sync and timestamp flags plus a time value that start as false and 0.
 */
package com;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.ElementaryStreamReader;

public final class TsStreamState {
    public final ElementaryStreamReader reader;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableBitArray scratchBits;
    public boolean isSynced;
    public boolean hasDts;
    public boolean hasPts;
    public long pesTimeUs;

    public TsStreamState(ElementaryStreamReader reader, TimestampAdjuster adjuster) {
        this.reader = reader;
        this.timestampAdjuster = adjuster;
        // The scratch reader wraps a fixed 64-byte array, so at most 512 bits can be read through
        // it.
        byte[] etlValue = new byte[64];
        this.scratchBits = new ParsableBitArray(etlValue);
    }
}
