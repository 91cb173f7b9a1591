/*
 * Reads per-sample sizes from an MP4 compact sample size (stz2) box, returning one value per
 * getFirstValue call. The second value is the sample count and the third is always -1. Field
 * widths of 8 and 16 bits are read directly, and any other width is read as 4 bits.
 */
package com;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.Mp4Box;

public final class Stz2SampleSizeReader implements IntTripleSource {
    public int nibbleCount;
    public int lastByte;
    public final ParsableByteArray data;
    public final int fieldSize;
    public final int sampleCount;

    public Stz2SampleSizeReader(Mp4Box.LeafBox stz2Atom) {
        ParsableByteArray parsableByteArray = stz2Atom.data;
        this.data = parsableByteArray;
        // Offset 12 skips the size, type and version/flags words. The next word holds three
        // reserved bytes followed by the field-size byte, which the 255 mask keeps.
        parsableByteArray.setPosition(12);
        this.fieldSize = parsableByteArray.readUnsignedIntToInt() & 255;
        // The sample count follows the field size; values are then read one at a time from the
        // current position.
        this.sampleCount = parsableByteArray.readUnsignedIntToInt();
    }

    @Override
    public final int getFirstValue() {
        ParsableByteArray parsableByteArray = this.data;
        int size = this.fieldSize;
        if (size == 8) {
            return parsableByteArray.readUnsignedByte();
        }
        if (size == 16) {
            return parsableByteArray.readUnsignedShort();
        }
        // 4-bit fields: two sample sizes share one byte, high nibble first.
        int index = this.nibbleCount;
        this.nibbleCount = index + 1;
        if (index % 2 == 0) {
            int readUnsignedByte = parsableByteArray.readUnsignedByte();
            this.lastByte = readUnsignedByte;
            return (readUnsignedByte & 240) >> 4;
        }
        return this.lastByte & 15;
    }

    @Override
    public final int getSecondValue() {
        return this.sampleCount;
    }

    @Override
    public final int getThirdValue() {
        return -1;
    }
}
