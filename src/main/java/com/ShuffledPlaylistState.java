/*
 * An immutable holder of a size, an index and an offset alongside a media3 ShuffleOrder; no checks
 * are done, so the values keep whatever range callers give them.
 */
package com;

import androidx.media3.exoplayer.source.ShuffleOrder;

public final class ShuffledPlaylistState {
    public final int index;
    public final int offset;
    public final ShuffleOrder order;
    public final int size;

    public ShuffledPlaylistState(int size, int index, int offset, ShuffleOrder shuffleOrder) {
        this.size = size;
        this.index = index;
        this.offset = offset;
        this.order = shuffleOrder;
    }
}
