/*
 * Places a measured child horizontally at the shape's offset, clamped to minOffset..maxOffset and
 * rounded to a whole pixel, with a vertical position of zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.ShapeWithHorizontalCenterOptically
import androidx.compose.ui.layout.Placeable

class PlaceableOffsetPlacement(
                               val shape: ShapeWithHorizontalCenterOptically,
    val minOffset: Float,
    val maxOffset: Float,
    val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // coerceIn throws IllegalArgumentException if minOffset exceeds maxOffset. For example, an
        // offset of 130.6 with limits 0 and 120 is clamped to 120 before rounding.
        val roundToInt = 
            FloatRounder.roundToInt(
                
                
                    shape.offset().coerceIn(
                        minimumValue = minOffset,
                        maximumValue = maxOffset,
                    ),
                
            )
        // place can only be called inside a PlacementScope, which is why the with block is needed.
        with(scope) { placeable.place(roundToInt, 0) }
    }
}
