/*
 * Pairs a frame index and its timestamp in microseconds with a bitmap that stays null until
 * assigned.
 */
package com;

import android.graphics.Bitmap;

public final class FrameThumbnail {
    public Bitmap thumbnail;
    public final int index;
    public final long timestampUs;

    public FrameThumbnail(int index, long timestampUs) {
        this.index = index;
        this.timestampUs = timestampUs;
    }
}
