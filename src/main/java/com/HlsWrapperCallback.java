/*
 * Relays callbacks from HLS sample stream wrappers to the owning HlsStreamWrapper. Load
 * continuation and playlist refresh requests pass straight through. Preparation is counted down
 * until every pending wrapper has reported. The track groups of all sample streams are then
 * merged, and the owner's own callback is told that it is prepared.
 */
package com;

import android.net.Uri;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper$Callback;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class HlsWrapperCallback implements HlsSampleStreamWrapper$Callback {
    public final HlsStreamWrapper streamWrapper;

    public HlsWrapperCallback(HlsStreamWrapper hlsStreamWrapper) {
        this.streamWrapper = hlsStreamWrapper;
    }

    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        HlsStreamWrapper hlsStreamWrapper = this.streamWrapper;
        // The owner, not the loader that made the request, is reported.
        hlsStreamWrapper.callback.onContinueLoadingRequested(hlsStreamWrapper);
    }

    public final void onPlaylistRefreshRequired(Uri uri) {
        this.streamWrapper.playlistTracker.refreshPlaylist(uri);
    }

    public final void onPrepared() {
        HlsStreamWrapper hlsStreamWrapper = this.streamWrapper;
        hlsStreamWrapper.pendingPrepareCount--;
        // The check is <= 0, so a call after the count has reached zero rebuilds the groups and
        // reports again.
        if (hlsStreamWrapper.pendingPrepareCount <= 0) {
            int totalTrackGroupCount = 0;
            // The first pass only sizes the array. Example: with streams holding 2 and 3 groups,
            // the total is 5.
            for (HlsChunkStream stream : hlsStreamWrapper.sampleStreams) {
                stream.ensurePrepared();
                totalTrackGroupCount += stream.trackGroups.length;
            }
            TrackGroup[] trackGroupArr = new TrackGroup[totalTrackGroupCount];
            HlsChunkStream[] hlsChunkStreamArr = hlsStreamWrapper.sampleStreams;
            int outputIndex = 0;
            // The second pass copies groups in stream order, so the first stream's groups fill
            // indices 0 and 1 and the second's fill 2 to 4. ensurePrepared is called before each
            // read of trackGroups.
            for (HlsChunkStream stream : hlsChunkStreamArr) {
                stream.ensurePrepared();
                int groupCount = stream.trackGroups.length;
                int groupIndex = 0;
                while (groupIndex < groupCount) {
                    stream.ensurePrepared();
                    trackGroupArr[outputIndex] = stream.trackGroups.get(groupIndex);
                    groupIndex++;
                    outputIndex++;
                }
            }
            hlsStreamWrapper.trackGroups = new TrackGroupArray(trackGroupArr);
            hlsStreamWrapper.callback.onPrepared(hlsStreamWrapper);
        }
    }
}
