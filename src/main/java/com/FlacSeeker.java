/*
 * Seeks in a FLAC stream using its seek table. seekTo picks a seek point and stores it as pending.
 * The next read returns that point once, encoded as a negative number, and clears it, and later
 * reads return -1 until another seek.
 */
package com;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.SeekMap;

import com.google.common.base.Preconditions;

public final class FlacSeeker implements ExtractorSeeker {
    public long duration;
    public FlacStreamMetadata.SeekTable seekTable;
    public long pendingSeekPosition;
    public FlacStreamMetadata streamMetadata;

    @Override
    public final long read(ExtractorInput extractorInput) {
        long position = this.pendingSeekPosition;
        if (position < 0) {
            return -1L;
        }
        // A position p is returned as -(p + 2). For example, p = 0 gives -2 and p = 1000 gives
        // -1002, so the result never collides with the -1 returned when nothing is pending.
        long result = -(position + 2);
        this.pendingSeekPosition = -1L;
        return result;
    }

    @Override
    public final SeekMap getSeekMap() {
        // The duration must be set to something other than -1 before a seek map can be built, or
        // checkState throws.
        Preconditions.checkState(this.duration != -1);
        return new FlacSeekTableSeekMap(this.streamMetadata, this.duration);
    }

    @Override
    public final void seekTo(long timeUs) {
        long[] pointSampleNumbers = this.seekTable.pointSampleNumbers;
        // binarySearchFloor, with inclusive and stay-in-bounds both true, picks the last entry
        // that is less than or equal to timeUs, or index 0 if timeUs is below the first entry. For
        // example, entries {0, 4096, 8192} with timeUs 5000 give index 1 and a pending value of
        // 4096.
        this.pendingSeekPosition = pointSampleNumbers[Util.binarySearchFloor(pointSampleNumbers, timeUs, true, true)];
    }
}
