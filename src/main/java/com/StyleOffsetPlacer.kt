/*
 * Places a child inside a styled node using offsets from the resolved style, where NaN means a
 * side is unset. On each axis, the child is measured from the left or top edge unless only the
 * right or bottom side is set. In that case the position is counted back from the maximum
 * constraint. When flags and 4 is non-zero, the child is placed with the node's layer block;
 * otherwise it is placed plainly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class StyleOffsetPlacer(
    val styleNode: StyleOuterNode,
    val constraints: Long,
    val placeable: Placeable,
    val rightOffset: Float,
    val leftOffset: Float,
    val bottomOffset: Float,
    val topOffset: Float
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val currentStyle = styleNode.resolveAnimatedStyleFor(8)
        // Anchor to the right/bottom edge only when that side is set and the opposite one is not.
        val x =
            if (currentStyle.right.isNaN() || !currentStyle.left.isNaN()) {
                Math.round(leftOffset)
            } else {
                // For example, with maxWidth 300, width 100 and rightOffset 20.4, x is 300 - 100 -
                // 20 = 180.
                Constraints(constraints).maxWidth - placeable.width - Math.round(rightOffset)
            }
        val y =
            if (currentStyle.bottom.isNaN() || !currentStyle.top.isNaN()) {
                Math.round(topOffset)
            } else {
                Constraints(constraints).maxHeight - placeable.height - Math.round(bottomOffset)
            }
        with(scope) {
            if ((currentStyle.flags and 4) != 0) {
                placeable.placeWithLayer(x, y, layerBlock = styleNode.layerBlockNonNull)
            } else {
                placeable.place(x, y)
            }
        }
    }
}
