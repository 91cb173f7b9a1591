/*
 * Places an icon, a label and trailing content in a placement scope, using one of two arrangements
 * chosen by variant. Variants 0 and 2 place the optional icon at ComparisonIdUtil offsets derived
 * from the container size. The label and trailing content go at their given coordinates.
 */
package com

import androidx.compose.ui.layout.Placeable

class NavigationPlacer(
    private val variant: Int,
    private val icon: Placeable?,
    private val labelX: Int,
    private val labelY: Int,
    private val labelText: Placeable?,
    private val trailingX: Int,
    private val trailingY: Int,
    private val trailingContent: Placeable?,
    private val containerWidth: Int,
    private val containerHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (variant) {
                // In this arrangement only the icon may be null, and a null label or trailing
                // content throws.
                0, 2 -> {
                    icon?.let { placeable ->
                        placeable.placeRelative(
                            ComparisonIdUtil.centerXOffset(placeable, containerWidth, 2),
                            ComparisonIdUtil.centerYOffset(placeable, containerHeight, 2)
                        )
                    }
                    labelText!!.placeRelative(labelX, labelY)
                    trailingContent!!.placeRelative(trailingX, trailingY)
                }
                else -> {
                    icon!!.placeRelative(labelX, labelY)
                    labelText!!.placeRelative(trailingX, trailingY)
                    trailingContent!!.placeRelative(containerWidth, containerHeight)
                }
            }
        }
    }
}
