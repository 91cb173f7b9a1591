/*
 * Places one measurable inside a width-by-height area using positions read from rectangle rulers.
 * Mode 0 measures the child to exactly the rectangle between the rulers and places it at the left
 * and top rulers. Any other mode instead fills one band between an area edge and the ruler inset
 * from it.
 */
package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class RulerPlacement(
    val rulers: RectRulers,
    val width: Int,
    val height: Int,
    val measurable: Measurable,
    val mode: Int,
) : Function1<Any, Unit> {

    override fun invoke(placementScope: Any) {
        when (mode) {
            // current returns the given default when a ruler has no value, so a missing left or
            // top counts as 0 and a missing right or bottom as the full size.
            0 -> with(placementScope as Placeable.PlacementScope) {
                // Ruler positions are clamped to the available size
                val left = rulers.left.current(0f).roundToInt().coerceAtLeast(0).coerceAtMost(width)
                val top = rulers.top.current(0f).roundToInt().coerceAtLeast(0).coerceAtMost(height)
                val right = rulers.right.current(width.toFloat()).roundToInt().coerceAtLeast(0).coerceAtMost(width)
                val bottom = rulers.bottom.current(height.toFloat()).roundToInt().coerceAtLeast(0).coerceAtMost(height)
                // With width 100, left 10.4 and right 95.6, the child is fixed to 96 - 10 = 86
                // wide and placed at x 10.
                measurable.measure(Constraints.fixed(right - left, bottom - top)).place(left, top)
            }
            else -> with(placementScope as Placeable.PlacementScope) {
                // Unlike mode 0, these positions are only rounded, not clamped to the area.
                val left = rulers.left.current(0f).roundToInt()
                val top = rulers.top.current(0f).roundToInt()
                val right = rulers.right.current(width.toFloat()).roundToInt()
                val bottom = rulers.bottom.current(height.toFloat()).roundToInt()
                // Fills the first inset side found: left, top, right, then bottom
                val childWidth: Int
                val childHeight: Int
                val x: Int
                val y: Int
                // Only one band is placed even if several sides are inset: with width 100, left 0,
                // top 24 and bottom 180, the child is 100 by 24 at (0, 0).
                when {
                    left > 0 -> {
                        childWidth = left
                        childHeight = height
                        x = 0
                        y = 0
                    }
                    top > 0 -> {
                        childWidth = width
                        childHeight = top
                        x = 0
                        y = 0
                    }
                    // A right ruler at 90 in a 100-wide area gives a 10-wide full-height band at x
                    // 90.
                    right < width -> {
                        childWidth = width - right
                        childHeight = height
                        x = right
                        y = 0
                    }
                    // The bottom band runs from the ruler to the bottom edge, so its y is the
                    // ruler's position.
                    bottom < height -> {
                        childWidth = width
                        childHeight = height - bottom
                        x = 0
                        y = bottom
                    }
                    else -> {
                        // With no side inset, the child is still measured, to 0 by 0, and placed
                        // at the origin.
                        childWidth = 0
                        childHeight = 0
                        x = 0
                        y = 0
                    }
                }
                measurable.measure(Constraints.fixed(childWidth, childHeight)).place(x, y)
            }
        }
    }
}
