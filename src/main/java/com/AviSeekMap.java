/*
 * Seek map for AVI playback that reports the duration it was built with and always claims to be
 * seekable. It answers a seek by asking every element of the extractor's i array for points and
 * keeping the result whose first point has the smallest byte position.
 */
package com;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.avi.AviExtractor;

public final class AviSeekMap implements SeekMap {
    public final AviExtractor extractor;
    public final long durationUs;

    public AviSeekMap(AviExtractor aviExtractor, long durationUs) {
        this.extractor = aviExtractor;
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Pick the seek points with the earliest position across all chunk readers
        SeekMap.SeekPoints bestPoints = this.extractor.i[0].getSeekPoints(timeUs);
        // The loop starts at index 1 because element 0 seeds the result, so i must hold at least
        // one element. On a tie the earlier element wins, e.g. positions 500 and 500 keep index
        // 0's points.
        for (int i = 1; i < this.extractor.i.length; i++) {
            SeekMap.SeekPoints curPoints = this.extractor.i[i].getSeekPoints(timeUs);
            if (curPoints.first.position < bestPoints.first.position) {
                bestPoints = curPoints;
            }
        }
        return bestPoints;
    }
}
