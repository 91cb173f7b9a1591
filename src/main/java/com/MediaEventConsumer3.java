/*
 * Delivers one media event to a listener-like target, chosen by kind from a stored source and
 * value. Kinds 0, 4, 5 and the default forward the value to a MediaBrowser,
 * MediaSourceEventListener or PreCacheHelper listener. Kinds 1 to 3 act on a MediaItemSink using
 * state held by the session object in source. The casts in accept must match the kind given to the
 * constructor, or a ClassCastException results.
 */
package com;

import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaSession;

import com.google.common.base.Preconditions;

public final class MediaEventConsumer3 implements Consumer {
    public final int kind;
    public final Object source;
    public final Object value;

    public MediaEventConsumer3(Object obj, Object obj2, int i) {
        this.kind = i;
        this.source = obj;
        this.value = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.media3.session.s searchSource = (androidx.media3.session.s) this.source;
                String query = (String) this.value;
                ((MediaBrowser.Listener) obj).onSearchResultChanged(searchSource.a.v, query, 0, null);
                return;
            case 1:
                androidx.media3.session.j1 sessionHolder = (androidx.media3.session.j1) this.source;
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.value;
                MediaItemSink mediaItemSink = (MediaItemSink) obj;
                // With no overrides, the parameters pass to the sink unchanged.
                if (!trackSelectionParameters.overrides.isEmpty()) {
                    // Overrides are cleared first and then added back one at a time, so only the
                    // re-added overrides remain.
                    TrackSelectionParameters.Builder builderBuildUpon = trackSelectionParameters.buildUpon().clearOverrides();
                    for (TrackSelectionOverride trackSelectionOverride : trackSelectionParameters.overrides.values()) {
                        TrackGroup trackGroup = trackSelectionOverride.mediaTrackGroup;
                        // Looks up the group's id in the inverse of the d mapping to find a
                        // matching group.
                        TrackGroup trackGroup2 = (TrackGroup) sessionHolder.d.inverse().get(trackGroup.id);
                        // Keeps the original override when no group is found or the track counts
                        // differ. Example: an override on a 2-track group keeps its group if the
                        // mapped group has 3 tracks, but is rebuilt on a mapped 2-track group with
                        // the same track indices.
                        if (trackGroup2 == null || trackSelectionOverride.mediaTrackGroup.length != trackGroup2.length) {
                            builderBuildUpon.addOverride(trackSelectionOverride);
                        } else {
                            builderBuildUpon.addOverride(new TrackSelectionOverride(trackGroup2, trackSelectionOverride.trackIndices));
                        }
                    }
                    trackSelectionParameters = builderBuildUpon.build();
                }
                mediaItemSink.setTrackSelectionParameters(trackSelectionParameters);
                return;
            case 2:
                androidx.media3.session.j1 sessionHolder2 = (androidx.media3.session.j1) this.source;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.value;
                MediaItemSink mediaItemSink2 = (MediaItemSink) obj;
                androidx.media3.session.v0 session = (androidx.media3.session.v0) sessionHolder2.a.get();
                // Nothing happens when the session reference is empty or when its p() check
                // returns true.
                if (session != null && !session.p()) {
                    session.m(controllerInfo, false);
                }
                return;
            case 3:
                androidx.media3.session.j1 sessionHolder3 = (androidx.media3.session.j1) this.source;
                Surface surface = (Surface) this.value;
                MediaItemSink mediaItemSink3 = (MediaItemSink) obj;
                // checkNotNull throws NullPointerException if the session reference is empty. When
                // its r flag is set, the surface goes straight to the sink.
                if (Preconditions.checkNotNull((androidx.media3.session.v0) sessionHolder3.a.get()).r) {
                    mediaItemSink3.setVideoSurface(surface);
                    return;
                }
                // Otherwise a surface is wrapped in a SurfaceHolderAdapter that is also kept in f,
                // and a null surface clears both the sink's holder and f.
                if (surface == null) {
                    mediaItemSink3.setVideoSurfaceHolder(null);
                    sessionHolder3.f = null;
                    return;
                } else {
                    SurfaceHolderAdapter surfaceHolderAdapter = new SurfaceHolderAdapter(surface);
                    sessionHolder3.f = surfaceHolderAdapter;
                    mediaItemSink3.setVideoSurfaceHolder(surfaceHolderAdapter);
                    return;
                }
            case 4:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.source;
                MediaLoadData mediaLoadData = (MediaLoadData) this.value;
                ((MediaSourceEventListener) obj).onDownstreamFormatChanged(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, mediaLoadData);
                return;
            case 5:
                androidx.media3.exoplayer.source.preload.f preloadSource = (androidx.media3.exoplayer.source.preload.f) this.source;
                MediaItem mediaItem = (MediaItem) this.value;
                ((PreCacheHelper.Listener) obj).onPrepared(preloadSource.k.a, mediaItem);
                return;
            default:
                androidx.media3.exoplayer.source.preload.f preloadSource2 = (androidx.media3.exoplayer.source.preload.f) this.source;
                PreCacheProgress preCacheProgress = (PreCacheProgress) this.value;
                ((PreCacheHelper.Listener) obj).onPreCacheProgress(preloadSource2.k.a, preCacheProgress.requestLength, preCacheProgress.bytesCached, preCacheProgress.percentDownloaded);
                return;
        }
    }
}
