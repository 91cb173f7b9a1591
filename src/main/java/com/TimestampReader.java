/*
 * Timestamp reading state: a TimestampAdjuster with offset 0, a scratch buffer, and PTS and DTS
 * fields that start as TIME_UNSET. It also has static helpers that decode big-endian bytes.
 */
package com;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;

public final class TimestampReader
{
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray scratch;
    public long lastPtsUs, lastDtsUs;
    public boolean initialized, dataReady;
    public long firstPtsUs;
    public boolean discontinuity;


    public TimestampReader()
    {
        lastDtsUs = C.TIME_UNSET;
        firstPtsUs = C.TIME_UNSET;
        timestampAdjuster = new TimestampAdjuster(0L);
        lastPtsUs = C.TIME_UNSET;
        scratch = new ParsableByteArray();
    }


    /**
     * Combines four bytes starting at index n, most significant first, so bytes 00 00 01 BA give
     * 442. n + 3 must lie within the array, and a first byte of 0x80 or more yields a negative
     * int.
     */
    public static int readBigEndianInt(int n, byte[] array)
    {
        n = (array[n] & 0xFF) << 24
        | (array[n + 1] & 0xFF) << 16
        | (array[n + 2] & 0xFF) << 8
        | (array[n + 3] & 0xFF);
        return n;
    }


    // Peeks a 9-byte header at the current position (without advancing) and
    // assembles its marker-checked timestamp bits, or returns TIME_UNSET.
    public static long readPts(final ParsableByteArray parsableByteArray)
    {
        final int getPosition = parsableByteArray.getPosition();
        if (parsableByteArray.bytesLeft() < 9) {
            return C.TIME_UNSET;
        }
        final byte[] array = new byte[9];
        parsableByteArray.readBytes(array, 0, 9);
        // Rewinds so the caller's position is unchanged whether or not the markers match.
        parsableByteArray.setPosition(getPosition);
        if ((array[0] & 0xC4) == 0x44 && (array[2] & 0x4) == 0x4 && (array[4] & 0x4) == 0x4 && (array[5] & 0x1) == 0x1 && (array[8] & 0x3) == 0x3)
        {
            // Yields a 33-bit value. With only the marker bits set and byte 3 equal to 1, the
            // result is 1 shifted left by 5, which is 32.
            return (long)(array[0] & 0x3) << 28
            | (long)((array[0] & 0x38) >> 3) << 30
            | (long)(array[1] & 0xFF) << 20
            | (long)(array[2] & 0x3) << 13
            | (long)((array[2] & 0xF8) >> 3) << 15
            | (long)(array[3] & 0xFF) << 5
            | (long)((array[4] & 0xF8) >> 3);
        }
        return C.TIME_UNSET;
    }
}
