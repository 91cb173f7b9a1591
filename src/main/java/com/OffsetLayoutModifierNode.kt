/*
 * Measures its child inside the incoming constraints shrunk by four Dp paddings. It then reports a
 * size that adds the padding back and places the child shifted by the start and top padding. The
 * padding fields are read on each measure pass and converted to pixels with the current density.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/**
 * Custom modifier node for offsetting layout.
 * Used to apply offset padding to the layout.
 */
class OffsetLayoutModifierNode : Modifier.Node(), LayoutModifierNode {

    var startPadding: Dp = 0.dp
    var topPadding: Dp = 0.dp
    var endPadding: Dp = 0.dp
    var bottomPadding: Dp = 0.dp
    var flag: Boolean = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Each side is rounded to pixels separately before summing; at density 2, start 8.dp and
        // end 8.dp give 16 + 16 = 32 px.
        val horizontalPadding = startPadding.roundToPx() + endPadding.roundToPx()
        val verticalPadding = topPadding.roundToPx() + bottomPadding.roundToPx()
        
        // Reduce the constraints by padding
        val offsetConstraints = constraints.offset(
            horizontal = -horizontalPadding,
            vertical = -verticalPadding
        )
        
        // With maxWidth 300 and 32 px of horizontal padding, the child may use at most 268.
        // Constraints.offset keeps bounds at zero or above, so padding larger than the space
        // leaves the child no room.
        val placeable = measurable.measure(offsetConstraints)
        
        // Add padding back to the measured size
        val width = constraints.constrainWidth(placeable.width + horizontalPadding)
        // A 200 px wide child yields 232, and constrainWidth and constrainHeight clamp the result
        // back into the original bounds.
        val height = constraints.constrainHeight(placeable.height + verticalPadding)
        
        // Placement uses only start and top, so end and bottom padding appear as space after the
        // child.
        return layout(width = width, height = height) {
            // Place the content with offset
            placeable.place(
                x = startPadding.roundToPx(),
                y = topPadding.roundToPx()
            )
        }
    }
}
