/*
 * A placement lambda: when run, it asks the node's alignment for an offset that fits size within
 * width by height, honoring the scope's layout direction.
 */
package com

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize

import kotlin.jvm.internal.Lambda

// Places the placeable aligned by the node's alignment inside the given space.
class PlaceWithAlignment(
    @JvmField val node: AlignmentNode,
    @JvmField val size: IntSize,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val measureScope: MeasureScope,
    @JvmField val placeable: Placeable,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // The alignment is read at placement time, so a change made to the node after measuring is
        // still applied.
        val alignment = node.alignment
        val space = IntSize(width, height)
        val layoutDirection = measureScope.layoutDirection
        // Example: center alignment of 50x50 in 100x80 gives offset (25, 15).
        val offset = alignment.align(size, space, layoutDirection)
        with(scope) {
            placeable.place(offset)
        }
    }
}
