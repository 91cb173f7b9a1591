/*
 * Measures its child at a fraction of the incoming maximum size on each bounded axis that
 * direction allows, then reports the child's size and places it through PlacementBlock. Vertical
 * leaves the width range untouched and Horizontal leaves the height range untouched. Any other
 * value, null included, sizes both axes. fraction and direction are mutable fields that are read
 * on each measure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class ProportionalSizeModifierNode : Modifier.Node(), LayoutModifierNode {
    @JvmField var direction: Direction? = null
    @JvmField var fraction: Float = 0f

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val minWidth: Int
        val maxWidth: Int
        if (constraints.hasBoundedWidth && direction != Direction.Vertical) {
            // Example: maxWidth 400 and fraction 0.5 give 200. With minWidth 250 the clamp raises
            // it to 250, so the fixed width stays within the incoming bounds.
            val width: Int = Math.round(constraints.maxWidth * fraction)
                .coerceAtLeast(constraints.minWidth).coerceAtMost(constraints.maxWidth)
            minWidth = width
            maxWidth = width
        } else {
            // An unbounded or excluded axis passes the incoming range through unchanged.
            minWidth = constraints.minWidth
            maxWidth = constraints.maxWidth
        }
        val minHeight: Int
        val maxHeight: Int
        if (constraints.hasBoundedHeight && direction != Direction.Horizontal) {
            val height: Int = Math.round(constraints.maxHeight * fraction)
                .coerceAtLeast(constraints.minHeight).coerceAtMost(constraints.maxHeight)
            minHeight = height
            maxHeight = height
        } else {
            minHeight = constraints.minHeight
            maxHeight = constraints.maxHeight
        }
        val placeable: Placeable = measurable.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return this.layout(placeable.width, placeable.height, placementBlock = PlacementBlock(placeable, 11))
    }
}
