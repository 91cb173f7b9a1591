/*
 * A layout modifier node that measures its child at the incoming constraints, builds draggable
 * anchors and a target from the measured size, and places the child at the drag state's current
 * offset along one axis. Set orientation, anchoredDraggableState and anchorsFunction before the
 * first measure, since reading a lateinit property that was never set throws. Anchors are rebuilt
 * on every main pass, but on lookahead passes only until the first lookahead pass has run.
 * Detaching clears that flag, so a reattached node rebuilds its anchors again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class AnchoredDraggableModifier : LayoutModifierNode, Modifier.Node() {

    lateinit var orientation: Orientation
    lateinit var anchoredDraggableState: AnchoredDraggableState<Any?>

    var anchorsInitialized = false

    lateinit var anchorsFunction: (IntSize, Constraints) -> Pair<DraggableAnchors<Any?>, Any?>

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)

        // Example: the first lookahead pass sees the flag false and updates the anchors. Later
        // lookahead passes skip the update. A main pass always updates.
        if (!isLookingAhead || !anchorsInitialized) {
            val size = IntSize(
                width = placeable.width,
                height = placeable.height
            )
            val (anchors, target) = anchorsFunction.invoke(size, constraints)
            anchoredDraggableState.updateAnchors(anchors, target)
        }

        // Only a lookahead pass can set the flag. A main pass leaves it as it was.
        anchorsInitialized = isLookingAhead || anchorsInitialized

        return layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = {
                with(anchoredDraggableState) {
                    // The offset moves the child only along the drag axis. The other coordinate
                    // stays 0.
                    placeable.place(
                        x = if (orientation == Orientation.Horizontal) {
                            requireOffset().roundToInt()
                        } else {
                            0
                        },
                        y = if (orientation == Orientation.Horizontal) {
                            0
                        } else {
                            requireOffset().roundToInt()
                        }
                    )
                }
            }
        )
    }

    /**
     * Clearing the flag makes the next lookahead pass after reattaching rebuild the anchors.
     */
    override fun onDetach() {
        anchorsInitialized = false
    }

}
