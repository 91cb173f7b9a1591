/*
 * Wraps a context-menu position provider and reuses its last answer while the window size, layout
 * direction and popup size stay the same. A cache miss calls the delegate and then overwrites all
 * four cached fields together. The anchor rectangle is not part of the cache key, so an anchor
 * that moves while all sizes stay the same gets the old position back.
 */
package com;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupPositionProvider;

public final class CachingPopupPositionProvider implements PopupPositionProvider {
    public final ContextMenuPopupPositionProvider delegate;
    public IntSize lastWindowSize;
    public LayoutDirection lastLayoutDirection;
    public IntSize lastPopupSize;
    /**
     * Null until the first calculation; the cache is consulted only when this is set.
     */
    public IntOffset lastPosition;

    public CachingPopupPositionProvider(final ContextMenuPopupPositionProvider contextMenuPopupPositionProvider) {
        this.delegate = contextMenuPopupPositionProvider;
    }

    @Override
    public final long calculatePosition_llwVHH4(final IntRect intRect, final long n, final LayoutDirection layoutDirection, final long n2) {
        final IntOffset lastPosition = this.lastPosition;
        // Reuse the cached position while window size, direction and popup size are unchanged
        if (lastPosition != null) {
            final IntSize lastWindowSize = this.lastWindowSize;
            // Sizes are packed longs compared by value with equals_impl0, and a null cached size
            // counts as a miss.
            if ((lastWindowSize == null ? false : IntSize.equals_impl0(lastWindowSize.unbox_impl(), n)) && this.lastLayoutDirection == layoutDirection) {
                final IntSize lastPopupSize = this.lastPopupSize;
                if (lastPopupSize != null && IntSize.equals_impl0(lastPopupSize.unbox_impl(), n2)) {
                    return lastPosition.unbox_impl();
                }
            }
        }
        final long calculatePosition_llwVHH4 = this.delegate.calculatePosition_llwVHH4(intRect, n, layoutDirection, n2);
        // The values are stored boxed so that null can mean nothing is cached yet.
        this.lastWindowSize = IntSize.box_impl(n);
        this.lastLayoutDirection = layoutDirection;
        this.lastPopupSize = IntSize.box_impl(n2);
        this.lastPosition = IntOffset.box_impl(calculatePosition_llwVHH4);
        return calculatePosition_llwVHH4;
    }
}
