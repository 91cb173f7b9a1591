/*
 * Wraps a placeable as a placement callback that puts it at the parent's origin.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlaceAtOrigin(
    @JvmField val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Uses place rather than placeRelative, so right-to-left layouts do not mirror the position.
     */
    override fun invoke(scope: Placeable.PlacementScope) =
        with(scope) { placeable.place(0, 0) }

}
