/*
 * Tracks the current sample of one MP4 track and writes the encryption header that comes before
 * each sample's data in the TrackOutput. When encrypted is false, flags come from the sample table
 * and no encryption box applies. When encrypted is true, the current fragment's per-run arrays
 * drive indexing, flags and encryption. The class also emits the signal byte, the IV and an
 * optional subsample table. reset clears fragment state and indices, and the constructor calls it
 * once.
 */
package com;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.TrackEncryptionBox;
import androidx.media3.extractor.mp4.TrackSampleTable;

public final class SampleEncryptionWriter {
    /**
     * Keeps the low 8 bits when an int is split into bytes.
     */
    private static final int SUBSAMPLE_CODE_CLEAR_BYTES_MASK = 255;
    public final TrackOutput trackOutput;
    public final TrackFragment fragment;
    public TrackSampleTable sampleTable;
    public SampleTableRef tableHolder;
    public boolean encrypted;
    public final Format format;
    public final ParsableByteArray headerBuffer;
    public final ParsableByteArray subsampleBuffer;
    public final ParsableByteArray defaultIvBuffer;
    public int trackFlagsCache;
    public int sampleIndex;
    public int runIndex;
    public int runSampleIndex;

    public SampleEncryptionWriter(TrackOutput trackOutput, TrackSampleTable trackSampleTable, SampleTableRef sampleTableRef, Format format) {
        this.trackOutput = trackOutput;
        this.sampleTable = trackSampleTable;
        this.tableHolder = sampleTableRef;
        this.format = format;
        this.fragment = new TrackFragment();
        this.subsampleBuffer = new ParsableByteArray();
        this.headerBuffer = new ParsableByteArray(1);
        this.defaultIvBuffer = new ParsableByteArray();
        this.sampleTable = trackSampleTable;
        this.tableHolder = sampleTableRef;
        // Announces the format to the output before any sample data can be written.
        trackOutput.format(format);
        reset();
    }

    public final int getSampleFlags() {
        int flags;
        if (!encrypted) {
            flags = sampleTable.flags[sampleIndex];
        } else if (fragment.sampleIsSyncFrameTable[sampleIndex]) {
            // Fragment samples carry only flag 1 for sync frames, or no flag at all.
            flags = 1;
        } else {
            flags = 0;
        }
        if (getEncryptionBox() != null) {
            // Marks the sample as encrypted.
            return flags | 1073741824;
        }
        return flags;
    }

    public final TrackEncryptionBox getEncryptionBox() {
        if (encrypted) {
            TrackFragment fragment = this.fragment;
            // A header must be present. The fragment's own encryption box wins; otherwise the
            // track supplies the box for this sample description index.
            int sampleDescriptionIndex = Util.castNonNull(fragment.header).sampleDescriptionIndex;
            TrackEncryptionBox encryptionBox = fragment.trackEncryptionBox;
            if (encryptionBox == null) {
                encryptionBox = sampleTable.track.getSampleDescriptionEncryptionBox(sampleDescriptionIndex);
            }
            // A box that exists but is not marked encrypted counts as no encryption.
            if (encryptionBox != null && encryptionBox.isEncrypted) {
                return encryptionBox;
            }
        }
        return null;
    }

    /**
     * Returns true while samples remain in the current run. It returns false when the run ends,
     * after moving on to the next run, or when encrypted is false. Example: with samplesPerRun {2,
     * 3}, the first call moves runSampleIndex to 1 and returns true. The second call reaches 2,
     * moves to run 1, resets runSampleIndex to 0 and returns false.
     */
    public final boolean moveNext() {
        sampleIndex++;
        if (!encrypted) {
            return false;
        }
        int sampleIndexInRun = ++runSampleIndex;
        int[] samplesPerRun = fragment.samplesPerRun;
        if (sampleIndexInRun == samplesPerRun[runIndex]) {
            runIndex++;
            runSampleIndex = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns the number of bytes written: 0 without encryption, otherwise 1 signal byte plus the
     * IV plus any subsample data. offset is extra clear bytes counted into the first subsample.
     * delta is written as the encrypted byte count when a single subsample has to be made up.
     */
    public final int writeSampleEncryption(int delta, int offset) {
        TrackEncryptionBox encryptionBox = getEncryptionBox();
        if (encryptionBox == null) {
            return 0;
        }
        int sampleIvSize;
        ParsableByteArray ivBuffer;
        // A zero per-sample IV size means the box's constant default IV is used instead of IV
        // bytes from the fragment data.
        if (encryptionBox.perSampleIvSize != 0) {
            sampleIvSize = encryptionBox.perSampleIvSize;
            ivBuffer = fragment.sampleEncryptionData;
        } else {
            byte[] defaultIv = Util.castNonNull(encryptionBox.defaultInitializationVector);
            sampleIvSize = defaultIv.length;
            ivBuffer = this.defaultIvBuffer;
            ivBuffer.reset(defaultIv, sampleIvSize);
        }
        boolean isSubsampleEncrypted = fragment.definesEncryptionData && fragment.sampleHasSubsampleEncryptionTable[sampleIndex];
        boolean writeSubsampleEncryptionData = isSubsampleEncrypted || offset != 0;
        ParsableByteArray headerBuffer = this.headerBuffer;
        // The low bits of the signal byte hold the IV size, and bit 7 marks that subsample data
        // follows. For example, an 8-byte IV with subsamples gives 0x88.
        int firstByte = sampleIvSize | (writeSubsampleEncryptionData ? (1 << 7) : 0);
        headerBuffer.getData()[0] = (byte) firstByte;
        headerBuffer.setPosition(0);
        trackOutput.sampleData(headerBuffer, 1, 1);
        trackOutput.sampleData(ivBuffer, sampleIvSize, 1);
        if (!writeSubsampleEncryptionData) {
            return sampleIvSize + 1;
        }
        if (!isSubsampleEncrypted) {
            // With no subsample table but a nonzero offset, one subsample is made up. It holds
            // count 1, then offset as 16-bit clear bytes, then delta as 32-bit encrypted bytes,
            // all big-endian. Example: offset 5 and delta 1000 give 00 01 00 05 00 00 03 E8.
            subsampleBuffer.reset(8);
            byte[] data = subsampleBuffer.getData();
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) ((offset >> 8) & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            data[3] = (byte) (offset & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            data[4] = (byte) ((delta >> 24) & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            data[5] = (byte) ((delta >> 16) & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            data[6] = (byte) ((delta >> 8) & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            data[7] = (byte) (delta & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            trackOutput.sampleData(subsampleBuffer, 8, 1);
            return sampleIvSize + 1 + 8;
        }
        ParsableByteArray subsampleBuffer = fragment.sampleEncryptionData;
        int subsampleCount = subsampleBuffer.readUnsignedShort();
        // Peeks at the subsample count, then steps back two bytes so the count is copied along
        // with the entries.
        subsampleBuffer.skipBytes(-2);
        // The table is two count bytes plus six bytes per entry (2 clear, 4 encrypted); for
        // example, 3 subsamples give 20 bytes.
        int size = 2 + 6 * subsampleCount;
        if (offset != 0) {
            // The extra clear bytes are added to the first entry in a scratch copy, so the
            // fragment's data is read but never changed. For example, 10 clear bytes plus offset 5
            // become 15.
            this.subsampleBuffer.reset(size);
            byte[] data = this.subsampleBuffer.getData();
            subsampleBuffer.readBytes(data, 0, size);
            int clearData = ((data[2] & SUBSAMPLE_CODE_CLEAR_BYTES_MASK) << 8) | (data[3] & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            int modifiedData = clearData + offset;
            data[2] = (byte) ((modifiedData >> 8) & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            data[3] = (byte) (modifiedData & SUBSAMPLE_CODE_CLEAR_BYTES_MASK);
            subsampleBuffer = this.subsampleBuffer;
        }
        // Writing either the original table or the patched copy advances the fragment data past
        // the table.
        trackOutput.sampleData(subsampleBuffer, size, 1);
        return sampleIvSize + 1 + size;
    }

    /**
     * Clears per-fragment state and all indices and sets encrypted back to false. sampleTable and
     * tableHolder are kept.
     */
    public final void reset() {
        TrackFragment fragment = this.fragment;
        fragment.trunCount = 0;
        fragment.nextFragmentDecodeTime = 0L;
        fragment.nextFragmentDecodeTimeIncludesMoov = false;
        fragment.definesEncryptionData = false;
        fragment.sampleEncryptionDataNeedsFill = false;
        fragment.trackEncryptionBox = null;
        sampleIndex = 0;
        runIndex = 0;
        runSampleIndex = 0;
        trackFlagsCache = 0;
        encrypted = false;
    }
}
