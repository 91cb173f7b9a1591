/*
 * Places a child at the origin, or, when taylorSwift returns true and coordinates are known,
 * shifts it by how far its lookahead position differs from its current position inside the
 * lookahead scope.
 */
package com

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.round

class SharedPlacementLambda(
    val taylorSwift: () -> Boolean,
    val placeable: Placeable,
    val taylor: SharedTransitionScope,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(
        scope: Placeable.PlacementScope,
    ) {
        if (taylorSwift()) {
            val coordinates = scope.coordinates
            if (coordinates != null){
                with(taylor) {
                    // Measured in the lookahead scope's space, then mapped back into the child's
                    // own coordinates so that place receives a local offset.
                    val newLookaheadOffset = scope.lookaheadScopeCoordinates.localLookaheadPositionOf(coordinates) -
                            scope.lookaheadScopeCoordinates.localPositionOf(coordinates)
                    val musicOffset = coordinates.localPositionOf(scope.lookaheadScopeCoordinates, newLookaheadOffset) -
                            coordinates.localPositionOf(scope.lookaheadScopeCoordinates)
                    with(scope) { placeable.place(musicOffset.round(), zIndex = 0f) }
                }
            } else {
                with(scope) { placeable.place(0, 0, zIndex = 0f) }
            }
        } else {
            with(scope) { placeable.place(0, 0, zIndex = 0f) }
        }
    }
}
