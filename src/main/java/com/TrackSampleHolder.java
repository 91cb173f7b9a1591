/*
 * Per-track state for MP4 sample extraction: the track, its sample table, the output that samples
 * are written to, a mutable format and a sample index.
 */
package com;

import androidx.media3.common.Format;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.TrueHdSampleRechunker;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackSampleTable;

public final class TrackSampleHolder {
    public Format format;
    public final TrueHdSampleRechunker rechunker;
    public int sampleIndex;
    public final Track track;
    public final TrackSampleTable sampleTable;
    public final TrackOutput output;

    public TrackSampleHolder(Track track, TrackSampleTable sampleTable, TrackOutput output) {
        this.track = track;
        this.sampleTable = sampleTable;
        this.output = output;
        // A rechunker exists only for TrueHD audio; for any other MIME type it is null, so users
        // must check it.
        this.rechunker = "audio/true-hd".equals(track.format.sampleMimeType) ? new TrueHdSampleRechunker() : null;
    }
}
