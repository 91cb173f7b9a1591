/*
 * Places the stored placeable at offset zero, zero in the placement scope, passing graphicsLayer.H
 * as the layer block.
 */
package com

import androidx.compose.ui.graphics.d
import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    val placeable: Placeable,
    val graphicsLayer: d
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeWithLayer(0, 0, layerBlock = graphicsLayer.H)
        }
    }
}
