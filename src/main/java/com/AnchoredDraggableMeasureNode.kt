/*
 * Measures the child with the incoming constraints, passes its size and those constraints to
 * anchorsProvider, and pushes the returned anchors and target into draggableState. The layout then
 * takes the child's own size. hasMeasured limits lookahead passes to one anchor update, while
 * ordinary passes update every time. onDetach resets it, so a reattached node recomputes on its
 * next lookahead.
 */
package com

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import shared.lambdas.CompletableMapper

internal class AnchoredDraggableMeasureNode : Modifier.Node(), LayoutModifierNode {

    /**
     * All three lateinit properties must be assigned before the first measure, or reading them
     * throws.
     */
    lateinit var draggableState: AnchoredDraggableState<Any?>
    lateinit var anchorsProvider: (IntSize, Constraints) -> Pair<DraggableAnchors<Any?>, Any?>
    lateinit var orientation: Orientation
    var hasMeasured: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Anchors are recomputed on every pass except lookahead passes after the first one
        if (!isLookingAhead || !hasMeasured) {
            val availableSize = IntSize(placeable.width, placeable.height)
            val (newAnchors, newTarget) = anchorsProvider(availableSize, constraints)
            draggableState.updateAnchors(newAnchors, newTarget)
        }
        // Only a lookahead pass sets this: the first lookahead updates anchors and sets it, later
        // lookaheads skip, and ordinary passes leave it as it is.
        hasMeasured = isLookingAhead || hasMeasured

        return layout(
            placeable.width,
            placeable.height,
            placementBlock = CompletableMapper(26, this, this@AnchoredDraggableMeasureNode, placeable)
                as Placeable.PlacementScope.() -> Unit
        )
    }

    override fun onDetach() {
        hasMeasured = false
    }
}
