/*
 * Placement lambda for a layout that puts one measured child at its origin, with no offset.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlaceablePlacer(
    val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Place the Placeable at position (0, 0)
        with(placementScope) { placeable.place(0, 0) }
    }
}
