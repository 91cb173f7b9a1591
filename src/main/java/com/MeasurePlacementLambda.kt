@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.requireOwner

class MeasurePlacementLambda(val delegate: MeasurePassDelegate) : () -> Unit {
    override fun invoke() {
        val coordinatesAccuracy: LookaheadCapablePlaceable? = delegate.outerCoordinator.wrappedBy
        // When outerCoordinator has no wrapping coordinator, the owner's placement scope is used
        // instead.
        val placementScope: Placeable.PlacementScope =
            coordinatesAccuracy?.placementScope ?: delegate.layoutNode.requireOwner().placementScope
        val layerBlock: (GraphicsLayerScope.() -> Unit)? = delegate.H
        val parentGraphicsLayer: GraphicsLayer? = delegate.I
        with(placementScope) {
            if (parentGraphicsLayer != null) {
                delegate.outerCoordinator.placeWithLayer(delegate.J, parentGraphicsLayer, delegate.K)
            } else {
                if (layerBlock == null) {
                    delegate.outerCoordinator.place(delegate.J, delegate.K)
                } else {
                    delegate.outerCoordinator.placeWithLayer(delegate.J, delegate.K, layerBlock)
                }
            }
        }
    }
}
