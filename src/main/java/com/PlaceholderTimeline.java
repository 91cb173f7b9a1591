/*
 * Describes the current media item as a Timeline with one window and one period. It is built from
 * a snapshot that the constructor takes of a MediaItemSink, so later changes to the sink are not
 * seen. The single window and period share the static PERIOD_UID. Lookups by index ignore the
 * index, and a lookup by uid finds only that object.
 */
package com;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

public final class PlaceholderTimeline extends Timeline {
    public static final Object PERIOD_UID = new Object();
    public final long durationUs;
    public final boolean isDynamic;
    public final boolean isSeekable;
    public final MediaItem mediaItem;
    public final MediaItem.LiveConfiguration liveConfiguration;

    public PlaceholderTimeline(MediaItemSink mediaItemSink) {
        this.mediaItem = mediaItemSink.getCurrentMediaItem();
        this.isSeekable = mediaItemSink.isCurrentMediaItemSeekable();
        this.isDynamic = mediaItemSink.isCurrentMediaItemDynamic();
        // A live item gets an UNSET live configuration. A non-live item gets null, which
        // Timeline.Window uses to report the window as not live.
        this.liveConfiguration = mediaItemSink.isCurrentMediaItemLive() ? MediaItem.LiveConfiguration.UNSET : null;
        // Converts the duration from milliseconds to microseconds; for example, 2500 ms gives
        // 2500000 us.
        this.durationUs = Util.msToUs(mediaItemSink.getContentDuration());
    }

    @Override // androidx.media3.common.Timeline
    public final int getIndexOfPeriod(Object obj) {
        // Only the shared PERIOD_UID maps to index 0. Any other object, including null, gives -1.
        return PERIOD_UID.equals(obj) ? 0 : -1;
    }

    @Override // androidx.media3.common.Timeline
    public final Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        Object obj = PERIOD_UID;
        // Both the period's id and uid are PERIOD_UID. The period belongs to window 0, lasts
        // durationUs and starts 0 us into the window. The index and the setIds flag are ignored.
        period.set(obj, obj, 0, this.durationUs, 0L);
        period.isPlaceholder = false;
        return period;
    }

    @Override // androidx.media3.common.Timeline
    public final int getPeriodCount() {
        return 1;
    }

    @Override // androidx.media3.common.Timeline
    public final Object getUidOfPeriod(int i) {
        return PERIOD_UID;
    }

    @Override // androidx.media3.common.Timeline
    public final Timeline.Window getWindow(int i, Timeline.Window window, long j) {
        // No manifest is passed. The window's default position is 0 us, it lasts durationUs, and
        // it covers only period 0, starting at offset 0.
        window.set(PERIOD_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, this.isSeekable, this.isDynamic, this.liveConfiguration, 0L, this.durationUs, 0, 0, 0L);
        window.isPlaceholder = false;
        return window;
    }

    @Override // androidx.media3.common.Timeline
    public final int getWindowCount() {
        return 1;
    }
}
