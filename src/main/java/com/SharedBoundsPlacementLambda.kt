/*
 * Places the measured content, then tells the node's shared element that lookahead placement
 * happened for the node's entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.layout.Placeable

class SharedBoundsPlacementLambda(
    private val node: SharedBoundsNode,
    private val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // The content sits at (0, 0) with no offset applied at this step.
        with(placementScope) { placeable.place(0, 0) }

        with(node.sharedElement) {
            placementScope.onLookaheadPlaced(node.sharedElementEntry)
        }
    }
}
