/*
 * Measures a single child with the incoming constraints, passes the child's size and those
 * constraints to anchorsCalculator, and pushes the resulting anchors and target value into the
 * shared AnchoredDraggableState before laying out at the child's size. The anchorsInitialized flag
 * limits lookahead passes to one anchor update per attachment, and onDetach clears it so a
 * reattached node recomputes on its next lookahead pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import atd.am.CompletableMapper

class AnchoredDraggableModifierNode : Modifier.Node(), LayoutModifierNode {
    @JvmField var anchoredDraggableState: AnchoredDraggableState<Any?>? = null
    @JvmField var anchorsCalculator: ((IntSize, Constraints) -> Pair<DraggableAnchors<Any?>, Any?>)? = null
    @JvmField var orientation: Orientation? = null
    @JvmField var anchorsInitialized: Boolean = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Anchors are recalculated on every non-lookahead pass and on the first lookahead pass.
        if (!isLookingAhead || !anchorsInitialized) {
            val size = IntSize(placeable.width, placeable.height)
            // Both anchorsCalculator and anchoredDraggableState must be set before the first
            // measure, or the !! throws.
            val anchors = anchorsCalculator!!.invoke(size, constraints)
            anchoredDraggableState!!.updateAnchors(anchors.first, anchors.second)
        }
        // Becomes true only after a lookahead pass, then stays true until onDetach; non-lookahead
        // passes leave it unchanged.
        anchorsInitialized = isLookingAhead || anchorsInitialized
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = CompletableMapper(24, this, this@AnchoredDraggableModifierNode, placeable)
        )
    }

    override fun onDetach() {
        anchorsInitialized = false
    }
}
