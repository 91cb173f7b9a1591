/*
 * Places one measured child inside a fixed container size, using the alignment read from the
 * owner's alignment source each time this placement block runs.
 */
package com

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class AlignedPlacementBlock(val owner: AlignedContentState, val placeable: Placeable, val containerSize: IntSize) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Direction is fixed to left-to-right, so start and end alignments never mirror.
        val layoutDirection: LayoutDirection = LayoutDirection.Ltr
        val alignment: Alignment = owner.alignmentSource.contentAlignment
        val placeableSize = IntSize(placeable.width, placeable.height)
        val positionDeltaInt = alignment.align(placeableSize, containerSize, layoutDirection)
        with(placementScope) { placeable.place(positionDeltaInt) }
    }
}
