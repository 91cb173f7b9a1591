/*
 * Places the single wrapped placeable at the origin; placeRelative mirrors the x position in
 * right-to-left layouts.
 */
package com

import androidx.compose.ui.layout.Placeable

public class PlaceableLayoutBlock2(public val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {

    public override operator fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0);
        }
    }
}
