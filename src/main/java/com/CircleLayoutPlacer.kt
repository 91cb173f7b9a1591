package com

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Placement logic for a radial layout.
 *
 * Places the background at the origin, the circle items evenly around the center starting at the top,
 * and the center item.
 */
class CircleLayoutPlacer(
    private val background: Placeable?,
    private val circleItems: ArrayList<Placeable>,
    private val centerItem: Placeable?,
    private val constraints: Constraints,
    private val radius: Float,
    private val angleBetweenItemsInRadians: Float,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            // Placed first so it is drawn beneath the circle and centre items.
            background?.let {
                it.place(0, 0)
            }

            circleItems.forEachIndexed { index, item ->
                val centerHorizontalPoint = constraints.maxWidth / 2 - item.width / 2
                val centerVerticalPoint = constraints.maxHeight / 2 - item.height / 2
                // Subtracting PI / 2 puts item 0 at the top. Because y grows downward, items run
                // clockwise; with four items PI / 2 apart, they sit top, right, bottom and left.
                val angleInRadians = angleBetweenItemsInRadians * index - PI / 2

                val x = centerHorizontalPoint + radius * cos(angleInRadians) // Polar coordinates
                val y = centerVerticalPoint + radius * sin(angleInRadians) // Polar coordinates

                item.place(
                    x = x.roundToInt(),
                    y = y.roundToInt(),
                )
            }

            // Centred within the max bounds, the same as the circle items.
            centerItem?.let {
                it.place(
                    x = centerXOffset(it, constraints.maxWidth, 2),
                    y = centerYOffset(it, constraints.maxHeight, 2),
                )
            }
        }
    }
}
