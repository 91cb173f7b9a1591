/*
 * Supplies a text context menu with its anchor point and items for a node whose layout is held in
 * coordinatesState. The position is the node's anchorOffset translated into the caller's
 * coordinate space. contentBounds wraps that point in a zero-size rectangle, and data collects the
 * menu items from the node. Asking for the position or bounds before the node is placed throws
 * IllegalStateException.
 */
package com;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.KotlinNothingValueException;

public final class TextContextMenuDataProviderImpl implements TextContextMenuDataProvider {
    public final PositionAwareNode anchor;
    public final long anchorOffset;

    public TextContextMenuDataProviderImpl(PositionAwareNode positionAwareNode, long offset) {
        this.anchor = positionAwareNode;
        this.anchorOffset = offset;
    }

    @Override // androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
    public final Rect contentBounds(LayoutCoordinates layoutCoordinates) {
        // A zero size makes the bounds a single point at the anchor position.
        return RectKt.Rect_tz77jQw(position_tuRUvjQ(layoutCoordinates), Size.Companion.getZero_NH_jbRc());
    }

    @Override // androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
    public final TextContextMenuData data() {
        return TextContextMenuModifierKt.collectTextContextMenuData(this.anchor);
    }

    @Override // androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
    public final long position_tuRUvjQ(LayoutCoordinates layoutCoordinates) {
        // The state is read on each call, so the result follows the anchor's latest placement
        // rather than one captured at construction.
        LayoutCoordinates anchorPosition = (LayoutCoordinates) this.anchor.coordinatesState.getValue();
        if (anchorPosition != null) {
            // Maps anchorOffset from the anchor's space into the given one. With no scaling or
            // rotation, an anchor placed at (100, 40) with offset (5, 5) gives (105, 45).
            return layoutCoordinates.localPositionOf_R5De75A(anchorPosition, this.anchorOffset);
        }
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Tried to open context menu before the anchor was placed.");
        throw new KotlinNothingValueException();
    }
}
