/*
 * Placement callback for one line of a flow layout. It walks the placeables from startIndex up to
 * but not including endIndex. For each item it asks the measure policy for a cross-axis position
 * within the line, then places the item at a precomputed main-axis position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

// Places the items of one flow line along the main axis and aligns them on the cross axis.
internal class FlowLinePlacement(
    private val crossAxisOffsets: IntArray?,
    private val lineIndex: Int,
    private val startIndex: Int,
    private val endIndex: Int,
    private val placeables: Array<Placeable?>,
    private val measurePolicy: FlowLineMeasurePolicy,
    private val crossAxisLineSize: Int,
    private val layoutDirection: LayoutDirection,
    private val beforeCrossAxisAlignmentLine: Int,
    private val mainAxisPositions: IntArray
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // With no per-line offsets, every line starts at cross offset 0. Otherwise this line's
        // offset is added to each of its items.
        val crossAxisOffset = if (crossAxisOffsets != null) crossAxisOffsets[lineIndex] else 0
        for (index in startIndex until endIndex) {
            // Every placeable in the range must already be measured; a null entry throws.
            val placeable = placeables[index]!!
            val crossAxisPosition = measurePolicy.getCrossAxisPosition(
                placeable,
                crossAxisLineSize,
                layoutDirection,
                beforeCrossAxisAlignmentLine
            ) + crossAxisOffset
            with(placementScope) {
                if (measurePolicy.isHorizontal) {
                    // mainAxisPositions is indexed relative to the line, so with startIndex 5 the
                    // item at index 7 uses entry 2. Horizontal flows use it as x, vertical flows
                    // as y.
                    placeable.place(mainAxisPositions[index - startIndex], crossAxisPosition)
                } else {
                    placeable.place(crossAxisPosition, mainAxisPositions[index - startIndex])
                }
            }
        }
    }
}
