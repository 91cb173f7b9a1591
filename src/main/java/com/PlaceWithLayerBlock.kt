/*
 * Places a Placeable at offset 0,0 with the layer block of a BlockGraphicsLayerModifier, and the
 * suppressions allow access to members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.layout.Placeable

class PlaceWithLayerBlock(
    private val placeable: Placeable,
    private val modifier: BlockGraphicsLayerModifier,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeWithLayer is a PlacementScope member, so it can only be called inside
            // with(scope).
            placeable.placeWithLayer(x = 0, y = 0, layerBlock = modifier.layerBlock)
        }
    }
}
