/*
 * Places the wrapped placeable at offset zero, the top-left of its parent's placement area.
 */
package com

import androidx.compose.ui.layout.Placeable

class PlaceAtOriginBlock(
    val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
        }
    }
}
