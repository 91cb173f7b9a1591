/*
 * Represents one period of a stream with server-side ads, sharing a single underlying MediaPeriod
 * with sibling periods through a ServerSideAdInsertionSource. Positions are converted with
 * ServerSideAdInsertionUtil between this period's timeline and the shared stream's timeline, both
 * on the way down and on the way back. State in the source decides which period is loading and
 * which one prepares the shared period. The first period in mediaPeriods drives track selection
 * and discontinuities, and the others reuse its results.
 */
package com;

import android.util.Pair;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.EmptySampleStream;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionUtil;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ServerSideAdInsertionMediaPeriod implements MediaPeriod {
    /**
     * Stored by prepare, which only calls it directly when the source is already prepared.
     */
    public MediaPeriod.Callback callback;
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher;
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final MediaSource.MediaPeriodId periodId;
    public final ServerSideAdInsertionSource serverSideAdInsertionSource;
    /**
     * The last prepare or track selection position, in this period's timeline. continueLoading and
     * reevaluateBuffer use it when the given position lies before it.
     */
    public long pendingPositionUs;
    public boolean prepared;
    /**
     * Allocated on the first selectTracks call, sized to that call's sample stream array.
     */
    public boolean[] streamResetFlags;

    public ServerSideAdInsertionMediaPeriod(ServerSideAdInsertionSource serverSideAdInsertionSource, MediaSource.MediaPeriodId mediaPeriodId, MediaSourceEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener.EventDispatcher eventDispatcher2) {
        this.serverSideAdInsertionSource = serverSideAdInsertionSource;
        this.periodId = mediaPeriodId;
        this.eventDispatcher = eventDispatcher;
        this.drmEventDispatcher = eventDispatcher2;
        this.streamResetFlags = new boolean[0];
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        // Move pending load events from the previous loading period to this one.
        if (this.serverSideAdInsertionSource.loadingPeriod != null && !equals(this.serverSideAdInsertionSource.loadingPeriod)) {
            Iterator it = this.serverSideAdInsertionSource.loadEvents.values().iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                // Each pending load is reported as completed on the old period and started again
                // on this one, with its load data passed through h for each period.
                this.serverSideAdInsertionSource.loadingPeriod.eventDispatcher.loadCompleted((LoadEventInfo) pair.first, ServerSideAdInsertionMediaSource.h(this.serverSideAdInsertionSource.loadingPeriod, (MediaLoadData) pair.second, this.serverSideAdInsertionSource.adPlaybackState));
                this.eventDispatcher.loadStarted((LoadEventInfo) pair.first, ServerSideAdInsertionMediaSource.h(this, (MediaLoadData) pair.second, this.serverSideAdInsertionSource.adPlaybackState), 0);
            }
        }
        // Must follow the transfer; from here on isLoading can be true only for this period.
        this.serverSideAdInsertionSource.loadingPeriod = this;
        // Example: a playback position of 1,000 before a pending position of 5,000 that maps to
        // stream position 65,000 is sent as 65,000 minus 4,000, which is 61,000. Positions at or
        // after the pending one are converted directly.
        return this.serverSideAdInsertionSource.mediaPeriod.continueLoading(loadingInfo.buildUpon().setPlaybackPositionUs(loadingInfo.playbackPositionUs < this.pendingPositionUs ? ServerSideAdInsertionUtil.getStreamPositionUs(this.pendingPositionUs, this.periodId, this.serverSideAdInsertionSource.adPlaybackState) - (this.pendingPositionUs - loadingInfo.playbackPositionUs) : ServerSideAdInsertionUtil.getStreamPositionUs(loadingInfo.playbackPositionUs, this.periodId, this.serverSideAdInsertionSource.adPlaybackState)).build());
    }

    @Override
    public void discardBuffer(long j, boolean z) {
        long streamPositionUs = ServerSideAdInsertionUtil.getStreamPositionUs(j, this.periodId, this.serverSideAdInsertionSource.adPlaybackState);
        // The shared period works in stream time, so only the position is converted; the flag is
        // passed through as given.
        this.serverSideAdInsertionSource.mediaPeriod.discardBuffer(streamPositionUs, z);
    }

    @Override
    public long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        AdPlaybackState adPlaybackState = this.serverSideAdInsertionSource.adPlaybackState;
        long streamPositionUs = ServerSideAdInsertionUtil.getStreamPositionUs(j, this.periodId, adPlaybackState);
        // Converts into stream time, lets the shared period adjust the seek, and converts the
        // adjusted position back into this period's time.
        return ServerSideAdInsertionUtil.getMediaPeriodPositionUs(this.serverSideAdInsertionSource.mediaPeriod.getAdjustedSeekPositionUs(streamPositionUs, seekParameters), this.periodId, this.serverSideAdInsertionSource.adPlaybackState);
    }

    @Override
    public long getBufferedPositionUs() {
        return this.serverSideAdInsertionSource.getBufferedPositionUs(this);
    }

    @Override
    public long getNextLoadPositionUs() {
        return this.serverSideAdInsertionSource.getNextLoadPositionUs(this, this.serverSideAdInsertionSource.mediaPeriod.getNextLoadPositionUs());
    }

    @Override
    public List getStreamKeys(List list) {
        return this.serverSideAdInsertionSource.mediaPeriod.getStreamKeys(list);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.serverSideAdInsertionSource.mediaPeriod.getTrackGroups();
    }

    @Override
    public boolean isLoading() {
        // Only the current loading period reports loading, even while the shared period is loading
        // for a sibling.
        return equals(this.serverSideAdInsertionSource.loadingPeriod) && this.serverSideAdInsertionSource.mediaPeriod.isLoading();
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        this.serverSideAdInsertionSource.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long j) {
        this.callback = callback;
        this.pendingPositionUs = j;
        // If another period has already started preparing, this one reports prepared at once when
        // the source is prepared. While preparation is still running, it only keeps its callback
        // and position.
        if (this.serverSideAdInsertionSource.hasStartedPreparing) {
            if (this.serverSideAdInsertionSource.isPrepared) {
                if (callback != null) {
                    callback.onPrepared(this);
                }
                this.prepared = true;
                return;
            }
            return;
        }
        // The first caller marks preparation as started before calling down, and passes the
        // source, not this period, as the shared period's callback.
        this.serverSideAdInsertionSource.hasStartedPreparing = true;
        this.serverSideAdInsertionSource.mediaPeriod.prepare(this.serverSideAdInsertionSource, ServerSideAdInsertionUtil.getStreamPositionUs(j, this.periodId, this.serverSideAdInsertionSource.adPlaybackState));
    }

    @Override
    public long readDiscontinuity() {
        // Only the first period in mediaPeriods reads the shared period's discontinuity; the other
        // periods always get the sentinel value.
        if (equals(this.serverSideAdInsertionSource.mediaPeriods.get(0))) {
            long discontinuityUs = this.serverSideAdInsertionSource.mediaPeriod.readDiscontinuity();
            if (discontinuityUs != -9223372036854775807L) {
                return ServerSideAdInsertionUtil.getMediaPeriodPositionUs(discontinuityUs, this.periodId, this.serverSideAdInsertionSource.adPlaybackState);
            }
        }
        return -9223372036854775807L;
    }

    @Override
    public void reevaluateBuffer(long j) {
        // Uses the same pending position rule as continueLoading: a position before
        // pendingPositionUs is measured back from that position's stream time.
        this.serverSideAdInsertionSource.mediaPeriod.reevaluateBuffer(j < this.pendingPositionUs ? ServerSideAdInsertionUtil.getStreamPositionUs(this.pendingPositionUs, this.periodId, this.serverSideAdInsertionSource.adPlaybackState) - (this.pendingPositionUs - j) : ServerSideAdInsertionUtil.getStreamPositionUs(j, this.periodId, this.serverSideAdInsertionSource.adPlaybackState));
    }

    @Override
    public long seekToUs(long j) {
        AdPlaybackState adPlaybackState = this.serverSideAdInsertionSource.adPlaybackState;
        long streamPositionUs = ServerSideAdInsertionUtil.getStreamPositionUs(j, this.periodId, adPlaybackState);
        return ServerSideAdInsertionUtil.getMediaPeriodPositionUs(this.serverSideAdInsertionSource.mediaPeriod.seekToUs(streamPositionUs), this.periodId, this.serverSideAdInsertionSource.adPlaybackState);
    }

    @Override
    public long selectTracks(ExoTrackSelection[] exoTrackSelectionArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        if (this.streamResetFlags.length == 0) {
            this.streamResetFlags = new boolean[sampleStreamArr.length];
        }
        this.pendingPositionUs = j;
        // Only the first period forwards the selection to the shared period; the others reuse its result.
        if (!equals(this.serverSideAdInsertionSource.mediaPeriods.get(0))) {
            for (int i = 0; i < exoTrackSelectionArr.length; i++) {
                if (exoTrackSelectionArr[i] == null) {
                    // A removed selection clears the stream and marks the slot as reset.
                    sampleStreamArr[i] = null;
                    zArr2[i] = true;
                } else {
                    // A slot is reset when the caller does not retain it or has no stream for it.
                    // A reset slot gets a wrapper only if its selection equals the one the first
                    // period stored; otherwise it gets an EmptySampleStream.
                    zArr2[i] = !zArr[i] || sampleStreamArr[i] == null;
                    if (zArr2[i]) {
                        sampleStreamArr[i] = Objects.equals(this.serverSideAdInsertionSource.trackSelections[i], exoTrackSelectionArr[i]) ? new SampleStreamWrapper(this, i) : new EmptySampleStream();
                    }
                }
            }
            // The position is returned as given, with no conversion.
            return j;
        }
        // A copy is kept so that later periods compare against the selections made here.
        this.serverSideAdInsertionSource.trackSelections = Arrays.copyOf(exoTrackSelectionArr, exoTrackSelectionArr.length);
        long streamPositionUs = ServerSideAdInsertionUtil.getStreamPositionUs(j, this.periodId, this.serverSideAdInsertionSource.adPlaybackState);
        SampleStream[] sharedStreams = this.serverSideAdInsertionSource.sampleStreams;
        // The shared period receives copies of the existing shared streams, or an empty array
        // sized to the selections on the first call, so it can keep or replace them.
        SampleStream[] childStreams = sharedStreams.length == 0 ? new SampleStream[exoTrackSelectionArr.length] : Arrays.copyOf(sharedStreams, sharedStreams.length);
        long jSelectTracks = this.serverSideAdInsertionSource.mediaPeriod.selectTracks(exoTrackSelectionArr, zArr, childStreams, zArr2, streamPositionUs);
        this.serverSideAdInsertionSource.sampleStreams = Arrays.copyOf(childStreams, childStreams.length);
        // Arrays.copyOf pads with nulls or truncates so that the load data has one entry per
        // stream.
        this.serverSideAdInsertionSource.downstreamLoadData = Arrays.copyOf(this.serverSideAdInsertionSource.downstreamLoadData, childStreams.length);
        for (int i2 = 0; i2 < childStreams.length; i2++) {
            // A slot the shared period cleared is cleared outward too, and a new or reset slot
            // gets a fresh wrapper; both cases reset its load data. A retained slot keeps its
            // existing stream.
            if (childStreams[i2] == null) {
                sampleStreamArr[i2] = null;
                this.serverSideAdInsertionSource.downstreamLoadData[i2] = null;
            } else if (sampleStreamArr[i2] == null || zArr2[i2]) {
                sampleStreamArr[i2] = new SampleStreamWrapper(this, i2);
                this.serverSideAdInsertionSource.downstreamLoadData[i2] = null;
            }
        }
        // The start position chosen by the shared period, in stream time, is converted back to
        // this period's timeline.
        return ServerSideAdInsertionUtil.getMediaPeriodPositionUs(jSelectTracks, this.periodId, this.serverSideAdInsertionSource.adPlaybackState);
    }
}
