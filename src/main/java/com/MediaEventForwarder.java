/*
 * Receives media load and DRM events for one registry entry, rewrites their window index and
 * period id into the registry's terms, and posts a task carrying the rewritten pair and the
 * original event data to the registry's eventHandler. Events whose period is not among the entry's
 * active period ids are dropped. All listener methods share this resolve-then-post shape and
 * differ only in the task they post.
 */
package com;

import android.util.Pair;

import androidx.media3.exoplayer.AbstractConcatenatedTimeline;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaEventForwarder implements MediaSourceEventListener, DrmSessionEventListener {
    public final MediaSourceRegistry host;
    /**
     * Supplies the active period ids, uid and first window index used to translate events.
     */
    public final MediaSourceEntry windowInfo;

    public MediaEventForwarder(MediaSourceRegistry registry, MediaSourceEntry entry) {
        this.host = registry;
        this.windowInfo = entry;
    }

    /**
     * Returns (window index, period id) in registry terms, or null when the event's period is
     * unknown and the event should be dropped.
     */
    public final Pair resolveMediaPeriod(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        MediaSource.MediaPeriodId resolvedId = null;
        MediaSourceEntry entry = this.windowInfo;
        // A null period id is allowed: the result then carries a null id and only the index is
        // shifted.
        if (mediaPeriodId != null) {
            int index = 0;
            while (true) {
                if (index >= entry.activeMediaPeriodIds.size()) {
                    resolvedId = null;
                    break;
                } else if (((MediaSource.MediaPeriodId) entry.activeMediaPeriodIds.get(index)).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    // The period uid is combined with the entry uid so periods from different
                    // entries stay distinct in the concatenated timeline.
                    resolvedId = mediaPeriodId.copyWithPeriodUid(AbstractConcatenatedTimeline.getConcatenatedUid(entry.uid, mediaPeriodId.periodUid));
                    break;
                } else {
                    index++;
                }
            }
            if (resolvedId == null) {
                return null;
            }
        }
        // The window index is offset by the entry's first window: window 2 in an entry starting at
        // 5 is reported as 7.
        return Pair.create(Integer.valueOf(i + entry.firstWindowIndex), resolvedId);
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // Format changes are posted with the load data only.
            this.host.eventHandler.post(new MediaLoadDataEventTask(this, resolveMediaPeriod, mediaLoadData, 1));
        }
    }

    @Override
    public final void onDrmKeysLoaded(int i, MediaSource.MediaPeriodId mediaPeriodId, KeyRequestInfo keyRequestInfo) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // The key request info travels with the task unchanged.
            this.host.eventHandler.post(new CustomCommandTask(22, this, resolveMediaPeriod, keyRequestInfo));
        }
    }

    @Override
    public final void onDrmKeysRemoved(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // Keys removed, restored and released post the same task class with different final
            // arguments.
            this.host.eventHandler.post(new PeriodEventTask(this, resolveMediaPeriod, 0));
        }
    }

    @Override
    public final void onDrmKeysRestored(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            this.host.eventHandler.post(new PeriodEventTask(this, resolveMediaPeriod, 1));
        }
    }

    @Override
    public final void onDrmSessionAcquired(int i, MediaSource.MediaPeriodId mediaPeriodId, int state) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // The DRM session state value is passed along as given.
            this.host.eventHandler.post(new IntArgTask(this, resolveMediaPeriod, state, 10));
        }
    }

    @Override
    public final void onDrmSessionManagerError(int i, MediaSource.MediaPeriodId mediaPeriodId, Exception exc) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // The exception is posted rather than thrown, so it reaches listeners through the
            // handler.
            this.host.eventHandler.post(new CustomCommandTask(23, this, resolveMediaPeriod, exc));
        }
    }

    @Override
    public final void onDrmSessionReleased(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            this.host.eventHandler.post(new PeriodEventTask(this, resolveMediaPeriod, 2));
        }
    }

    @Override
    public final void onLoadCanceled(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // Cancel and complete share LoadEventTask and are told apart by its last argument.
            this.host.eventHandler.post(new LoadEventTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public final void onLoadCompleted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            this.host.eventHandler.post(new LoadEventTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public final void onLoadError(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // Both the IOException and the boolean flag are forwarded with the load info and data.
            this.host.eventHandler.post(new LoadErrorEventTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData, iOException, z, 0));
        }
    }

    @Override
    public final void onLoadStarted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // The retry count is forwarded with the load info and data.
            this.host.eventHandler.post(new MultiArgTask(this, resolveMediaPeriod, loadEventInfo, mediaLoadData, retryCount, 2));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriod = resolveMediaPeriod(i, mediaPeriodId);
        if (resolveMediaPeriod != null) {
            // Upstream discards are posted with the load data only.
            this.host.eventHandler.post(new MediaLoadDataEventTask(this, resolveMediaPeriod, mediaLoadData, 0));
        }
    }
}
