/*
 * Exposes the track at index track of the period p as a media3 SampleStream, forwarding reads,
 * skips, readiness checks and error checks to that period's SampleQueue at w[track]. Reads and
 * skips first call the period's f with the track index, and call g with it when nothing was read
 * or skipped. Every queue call passes the period's Q.
 */
package com;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.exoplayer.source.SampleStream;

import java.io.IOException;

public final class MediaPeriodSampleStream implements SampleStream {
    public final androidx.media3.exoplayer.source.p mediaPeriod;
    public final int track;

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int skipData(long j) {
        // While the period's k() is true, nothing is skipped and the queue is not touched.
        if (this.mediaPeriod.k()) {
            return 0;
        }
        int i = this.track;
        this.mediaPeriod.f(i);
        SampleQueue sampleQueue = this.mediaPeriod.w[i];
        int skipCount = sampleQueue.getSkipCount(j, this.mediaPeriod.Q);
        sampleQueue.skip(skipCount);
        // A zero skip count triggers the period's g for this track, matching how readData handles
        // an empty read.
        if (skipCount == 0) {
            this.mediaPeriod.g(i);
        }
        return skipCount;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final boolean isReady() {
        return !this.mediaPeriod.k() && this.mediaPeriod.w[this.track].isReady(this.mediaPeriod.Q);
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final void maybeThrowError() throws IOException {
        int i = this.track;
        this.mediaPeriod.w[i].maybeThrowError();
        // The track queue's own error is raised before the period's n check, whose threshold comes
        // from d.getMinimumLoadableRetryCount(G).
        this.mediaPeriod.n.maybeThrowError(this.mediaPeriod.d.getMinimumLoadableRetryCount(this.mediaPeriod.G));
    }

    public MediaPeriodSampleStream(androidx.media3.exoplayer.source.p pVar, int i) {
        this.mediaPeriod = pVar;
        this.track = i;
    }

    @Override // androidx.media3.exoplayer.source.SampleStream
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        if (this.mediaPeriod.k()) {
            // -3 is C.RESULT_NOTHING_READ in media3; the buffer and format holder are left
            // untouched.
            return -3;
        }
        int i2 = this.track;
        this.mediaPeriod.f(i2);
        int read = this.mediaPeriod.w[i2].read(formatHolder, decoderInputBuffer, i, this.mediaPeriod.Q);
        if (read == -3) {
            this.mediaPeriod.g(i2);
        }
        return read;
    }
}
