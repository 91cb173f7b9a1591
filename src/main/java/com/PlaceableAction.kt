package com

import androidx.compose.ui.layout.Placeable

/**
 * Places [placeable] at the origin; [kind] 2 places it relative to the layout direction.
 */
class PlaceableAction(val placeable: Placeable, val kind: Int) :
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) = when (kind) {
        0 -> with(scope) {
            placeable.place(0, 0)
        }
        1 -> with(scope) {
            placeable.place(0, 0)
        }
        2 -> with(scope) {
            // In right-to-left layouts this mirrors x, so the child sits at the right edge rather
            // than the left.
            placeable.placeRelative(0, 0)
        }
        else -> with(scope) {
            placeable.place(0, 0)
        }
    }
}
