/*
 * Placement callback that places every collected Placeable at offset (0, 0) in list order,
 * stacking them at the start corner.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlaceablesLambda(val placeables: ArrayList<Placeable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        placeables.size.also { size ->
            (0 until size).forEach { i ->
                with(placementScope) { placeables[i].placeRelative(0, 0) }
            }
        }
    }
}
