/*
 * Mutable holder that pairs a view with its layout positions, applied offsets and temporary
 * offsets, all zero until set.
 */
package com;

import android.view.View;

public final class ViewOffsets {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public int tempTopOffset;
    public int tempLeftOffset;

    public ViewOffsets(View view) {
        this.view = view;
    }
}
