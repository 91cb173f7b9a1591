/*
 * Places a measured child at a float offset rounded to whole pixels, for use as a layout's
 * placement block.
 */
package com

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class PlaceAtOffsetBlock(
    private val placeable: Placeable,
    private val offsetX: Float,
    private val offsetY: Float,
    private val kind: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (kind) {
                // place does not mirror the offset in right-to-left layouts; an offset of 2.5
                // rounds to 3.
                0 -> placeable.place(offsetX.roundToInt(), offsetY.roundToInt())
                1 -> placeable.place(offsetX.roundToInt(), offsetY.roundToInt())
                else -> placeable.place(Math.round(offsetX), Math.round(offsetY))
            }
        }
    }
}
