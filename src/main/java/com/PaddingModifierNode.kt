/*
 * Insets a single child by paddingValues, measuring it in the space left over after padding and
 * placing it at the top-left inset. paddingValues must be assigned before the first measure pass,
 * because reading an unset lateinit property throws.
 */
package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class PaddingModifierNode : Modifier.Node(), LayoutModifierNode {
    /**
     * The padding values to apply.
     */
    lateinit var paddingValues: PaddingValues

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Left and right are resolved with the layout direction, so start and end padding swap
        // sides in right-to-left layouts.
        val leftPadding = paddingValues.calculateLeftPadding(layoutDirection)
        val topPadding = paddingValues.calculateTopPadding()
        val rightPadding = paddingValues.calculateRightPadding(layoutDirection)
        val bottomPadding = paddingValues.calculateBottomPadding()
        val innerRequire = leftPadding >= 0.dp &&
            topPadding >= 0.dp &&
            rightPadding >= 0.dp &&
            bottomPadding >= 0.dp
        require(innerRequire) { "Padding must be non-negative" }
        // Each side is rounded separately. At density 2, 8.dp left and 4.dp right give left = 16
        // and requiredWidth = 24.
        val left = leftPadding.roundToPx()
        val requiredWidth = rightPadding.roundToPx() + left
        val top = topPadding.roundToPx()
        val requiredHeight = bottomPadding.roundToPx() + top

        val placeable = measurable.measure(
            constraints.offset(horizontal = -requiredWidth, vertical = -requiredHeight),
        )
        // Continuing the example with a max width of 100, the child may use at most 76, and a
        // 76-wide child gives a width of 100 that stays within the incoming bounds.
        val width = constraints.constrainWidth(placeable.width + requiredWidth)
        val height = constraints.constrainHeight(placeable.height + requiredHeight)
        return layout(width, height) {
            placeable.place(left, top)
        }
    }
}
