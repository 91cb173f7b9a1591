/*
 * A placement callback that places each collected placeable at the top-left origin, in list order.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlaceAllLambda(
    private val placeables: ArrayList<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        placeables.forEach { placeable: Placeable ->
            with(scope) { placeable.place(0, 0) }
        }
    }
}
