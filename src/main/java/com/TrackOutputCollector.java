/*
 * Collects an extractor's output. track hands out one buffering output per track type and notes
 * the latest video and audio track ids. seekMap keeps the seek map and records that one has
 * arrived.
 */
package com;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackAwareSeekMap;
import androidx.media3.extractor.TrackOutput;

import java.util.HashMap;

public final class TrackOutputCollector implements ExtractorOutput {
    public boolean hasSeekMap;
    /**
     * Stays -1 until a track of type 2 is reported, and each later type-2 track overwrites it.
     */
    public int videoTrackId = -1;
    public int audioTrackId = -1;
    public final HashMap trackOutputs = new HashMap();
    public TrackAwareSeekMap seekMap;

    @Override // androidx.media3.extractor.ExtractorOutput
    public TrackOutput track(int id, int type) {
        if (type == 2) {
            this.videoTrackId = id;
        } else if (type == 1) {
            this.audioTrackId = id;
        }
        HashMap map = this.trackOutputs;
        // Outputs are keyed by type, not id. So track(0, 2) followed by track(3, 2) returns the
        // same output and leaves videoTrackId at 3.
        BufferingTrackOutput trackOutput = (BufferingTrackOutput) map.get(Integer.valueOf(type));
        if (trackOutput != null) {
            return trackOutput;
        }
        BufferingTrackOutput newTrackOutput = new BufferingTrackOutput();
        map.put(Integer.valueOf(type), newTrackOutput);
        return newTrackOutput;
    }

    @Override // androidx.media3.extractor.ExtractorOutput
    public void endTracks() {
    }

    @Override // androidx.media3.extractor.ExtractorOutput
    public void seekMap(SeekMap seekMap) {
        // A seek map that is not a TrackAwareSeekMap throws ClassCastException here, before
        // hasSeekMap is set.
        this.seekMap = (TrackAwareSeekMap) seekMap;
        this.hasSeekMap = true;
    }
}
