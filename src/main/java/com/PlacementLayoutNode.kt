/*
 * Layout modifier node that measures its one child with the incoming constraints and takes the
 * child's width and height as its own. It places the child through a DispatchingLambda built from
 * this node and the measured placeable.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class PlacementLayoutNode : Modifier.Node(), LayoutModifierNode {
    @JvmField var placementBlock: Function1<Any?, Unit>? = null
    @JvmField var autoInvalidate = false

    /**
     * With auto-invalidation off, updating this node does not by itself trigger remeasure or
     * relayout.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = DispatchingLambda(this@PlacementLayoutNode, placeable, 24) as Placeable.PlacementScope.() -> Unit
        )
    }
}
