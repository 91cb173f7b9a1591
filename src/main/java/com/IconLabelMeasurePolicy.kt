/*
 * Measure policy for a navigation item that measures the child tagged "icon" and, only when a
 * label layout is supplied, the child tagged "label". It then hands both to the material placement
 * helpers along with the given spacing. Both mode branches follow identical steps and call helpers
 * imported under different alias names.
 */
package com

import androidx.compose.material.placeIcon as placeBottomNavigationIcon
import androidx.compose.material.placeIcon as placeNavigationRailIcon
import androidx.compose.material.placeLabelAndIcon as placeBottomNavigationLabelAndIcon
import androidx.compose.material.placeLabelAndIcon as placeNavigationRailLabelAndIcon
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

// Mode 0 places a bottom navigation item, any other mode a navigation rail item.
class IconLabelMeasurePolicy(
    private val labelLayout: (Any.(Any) -> Any)?,
    private val spacing: Float,
    val mode: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeable: Placeable
        when (mode) {
            0 -> {
                // first throws NoSuchElementException if no child carries the "icon" layout id, so
                // callers must always tag one.
                val mapFn = measurables.first { it.layoutId == "icon" }

                placeable = mapFn.measure(constraints)

                // The label child is measured only when labelLayout is non-null, with minHeight
                // lowered to 0 so the label may be shorter than the item; for example a height
                // range of 56..56 becomes 0..56.
                val placeableLabel = labelLayout?.let {
                    measurables.first { it.layoutId == "label" }
                        .measure(constraints.copy(minHeight = 0))
                }
                // placeableLabel is non-null exactly when labelLayout is, and the !! below relies
                // on that.
                return if (labelLayout == null) {
                    placeBottomNavigationIcon(placeable, constraints)
                } else {
                    placeBottomNavigationLabelAndIcon(
                        placeableLabel!!,
                        placeable,
                        constraints,
                        spacing,
                    )
                }
            }
            else -> {
                // Same lookup rule as mode 0, with the same failure if no "icon" child exists.
                val mapFn1 = measurables.first { it.layoutId == "icon" }

                placeable = mapFn1.measure(constraints)

                val placeableLabel1 = labelLayout?.let {
                    measurables.first { it.layoutId == "label" }
                        .measure(constraints.copy(minHeight = 0))
                }
                return if (labelLayout == null) {
                    placeNavigationRailIcon(placeable, constraints)
                } else {
                    placeNavigationRailLabelAndIcon(
                        placeableLabel1!!,
                        placeable,
                        constraints,
                        spacing,
                    )
                }
            }
        }
    }
}
