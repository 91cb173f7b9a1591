/*
 * Returns the x position of the caret at a text offset, taken from the layout's primary or
 * secondary horizontal. It remembers the last result under one int key, so a repeated query for
 * the same offset and variant skips the layout call.
 */
package com;

import androidx.compose.ui.text.android.LayoutCompat_androidKt;
import androidx.compose.ui.text.android.TextLayout;

/**
 * One-entry cache keyed by {@code offset * 4} plus a variant for
 * primary/secondary position and whether the offset is at a line start or end.
 */
public final class CaretHorizontalCache {
    public final TextLayout textLayout;
    /**
     * -1 marks the cache as empty; no non-negative offset produces it as a key.
     */
    public int cachedKey = -1;
    public float cachedHorizontal;

    public CaretHorizontalCache(androidx.compose.ui.text.android.TextLayout textLayout) {
        this.textLayout = textLayout;
    }

    public float getCaretHorizontal(int offset, boolean upstream, boolean cache, boolean primary) {
        boolean atBoundary = false;
        // Line boundaries are checked only for upstream queries, so downstream ones always use
        // variant 1 or 3.
        if (upstream) {
            int line = LayoutCompat_androidKt.getLineForOffset(this.textLayout.getLayout(), offset, upstream);
            int lineStart = this.textLayout.getLineStart(line);
            int lineEnd = this.textLayout.getLineEnd(line);
            atBoundary = offset == lineStart || offset == lineEnd;
        }
        int variant;
        if (primary) {
            variant = atBoundary ? 0 : 1;
        } else {
            variant = atBoundary ? 2 : 3;
        }
        // Example: offset 10, secondary, mid-line gives 10 * 4 + 3 = 43.
        int index = (offset * 4) + variant;
        if (this.cachedKey == index) {
            return this.cachedHorizontal;
        }
        float horizontal = primary
            ? this.textLayout.getPrimaryHorizontal(offset, upstream)
            : this.textLayout.getSecondaryHorizontal(offset, upstream);
        // With cache false, an earlier entry can still be returned above, but this result is not
        // stored.
        if (cache) {
            this.cachedKey = index;
            this.cachedHorizontal = horizontal;
        }
        return horizontal;
    }
}
