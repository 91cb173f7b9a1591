/*
 * Modifier node that publishes a Boolean "Visible" semantics property and passes layout through
 * unchanged. When visible is false, it also sets focused to false in semantics. Measurement keeps
 * the child's size, and placement goes to PlaceableLayoutBlock.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.unit.Constraints

class VisibleSemanticsModifierNode(var visible: Boolean) : Modifier.Node(), LayoutModifierNode, SemanticsModifierNode {
    val visibleKey: SemanticsPropertyKey<Boolean> = SemanticsPropertyKey("Visible")

    override fun SemanticsPropertyReceiver.applySemantics() {
        set(visibleKey, visible)
        if (visible) {
            return
        }
        // Only the hidden case sets focused to false. When visible, focused is left unset rather
        // than set to true.
        focused = false
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Constraints pass straight through, so a child measured at 100×40 gives a 100×40 layout.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height, placementBlock = PlaceableLayoutBlock(this@VisibleSemanticsModifierNode, placeable, 2))
    }
}
