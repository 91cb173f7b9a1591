/*
 * Places a child at an animated position: it takes the top-left of the animated bounds in t,
 * subtracts this layout's position inside the lookahead scope, and places the child at the rounded
 * difference. When t has an animated value, its bounds are first stored as t's current bounds.
 * Otherwise the last stored bounds are used, or zero if there are none.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.BoundsAnimationModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class BoundsAnimationPlacer(
    val node: BoundsAnimationModifierNode,
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        val c = node.t.value
        val lookaheadScope = node.lookaheadScope
        val coordinates = p1.coordinates
        val localLookaheadPositionOf = if (coordinates != null) {
            with(lookaheadScope) {
                p1.lookaheadScopeCoordinates.localPositionOf(coordinates, Offset.Zero, node.animateMotionFrameOfReference)
            }
        } else {
            null
        }
        val than: Offset
        if (c != null) {
            node.t.updateCurrentBounds(c.topLeft, c.size)
            than = c.topLeft
        } else {
            val bounds = node.t.currentBounds
            than = if (bounds != null) {
                bounds.topLeft
            } else {
                Offset.Zero
            }
        }
        val offset2 = if (localLookaheadPositionOf != null) {
            // Example: animated top-left (30.4, 20) minus lookahead position (10, 5) gives (20.4,
            // 15), placed at (20, 15). Without coordinates the child goes to (0, 0).
            than - localLookaheadPositionOf
        } else {
            Offset.Zero
        }
        val x = offset2.x
        val y = offset2.y
        with(p1) {
            placeable.place(x.roundToInt(), y.roundToInt())
        }
    }
}
