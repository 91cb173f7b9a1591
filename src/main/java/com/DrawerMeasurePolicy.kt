package com

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Measures two children with the same constraints and sizes the layout to the second one.
 */
class DrawerMeasurePolicy(
    val drawerState: DrawerState,
    val drawerOffset: MutableState<*>,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // At least two children are required. The first is measured only for placement, and the
        // layout takes the size of the second.
        val scrim = measurables[0]
        val drawerMeasurable = measurables[1]
        val scrimPlaceable = scrim.measure(constraints)
        val drawerPlaceable = drawerMeasurable.measure(constraints)
        // Both children get the same incoming constraints. Placement runs in PlacementLambda with
        // both placeables and drawerOffset.
        return layout(
            drawerPlaceable.width,
            drawerPlaceable.height,
            placementBlock = PlacementLambda(22, drawerState, scrimPlaceable, drawerPlaceable, drawerOffset)
                as Placeable.PlacementScope.() -> Unit,
        )
    }
}
