/*
 * Layout modifier node that raises a child's intrinsic sizes and its zero minimum constraints to a
 * floor converted from dp to pixels with the scope's density. The four intrinsic methods each take
 * the child's value and return the larger of it and the floor. Measure rewrites only the minimum
 * constraints, measures the child, and then reports the child's own size. Both fields are read
 * afresh on every call.
 */
package com

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Enforces minWidth/minHeight (dp values, NaN when unset) on intrinsics and on zero minimum constraints.
class MinSizeModifierNode : Modifier.Node(), LayoutModifierNode {

    /**
     * Starts at 0, not NaN; a 0 floor gives 0px, which leaves any non-negative intrinsic and an
     * incoming 0 minimum unchanged, exactly as NaN does.
     */
    @JvmField
    var minWidth: Float = 0.0f

    /**
     * Same default and rules as minWidth, applied to heights.
     */
    @JvmField
    var minHeight: Float = 0.0f

    /**
     * For example, minHeight 48 at density 2 gives a 96px floor, so a child height of 60 reports
     * 96 and one of 120 reports 120.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val maxIntrinsicHeight = measurable.maxIntrinsicHeight(width)

        val minHeightPx = if (!minHeight.isNaN()) {
            minHeight.dp.roundToPx()
        } else {
            0
        }

        return if (maxIntrinsicHeight < minHeightPx) minHeightPx else maxIntrinsicHeight
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val maxIntrinsicWidth = measurable.maxIntrinsicWidth(height)

        val minWidthPx = if (!minWidth.isNaN()) {
            minWidth.dp.roundToPx()
        } else {
            0
        }

        return if (maxIntrinsicWidth < minWidthPx) minWidthPx else maxIntrinsicWidth
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        val minIntrinsicHeight = measurable.minIntrinsicHeight(width)

        val minHeightPx = if (!minHeight.isNaN()) {
            minHeight.dp.roundToPx()
        } else {
            0
        }

        return if (minIntrinsicHeight < minHeightPx) minHeightPx else minIntrinsicHeight
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        val minIntrinsicWidth = measurable.minIntrinsicWidth(height)

        val minWidthPx = if (!minWidth.isNaN()) {
            minWidth.dp.roundToPx()
        } else {
            0
        }

        return if (minIntrinsicWidth < minWidthPx) minWidthPx else minIntrinsicWidth
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // An incoming nonzero minimum always wins; only a 0 minimum is replaced, clamped into
        // 0..maxWidth. For example, 100dp at density 2 is 200px, and with maxWidth 150 it becomes
        // 150, so min never exceeds max.
        val resolvedMinWidth = if (!minWidth.isNaN()) {
            if (constraints.minWidth == 0) {
                val minWidthPx = minWidth.dp.roundToPx()
                val maxWidth = constraints.maxWidth
                minWidthPx.coerceIn(0, maxWidth)
            } else {
                constraints.minWidth
            }
        } else {
            constraints.minWidth
        }

        val maxWidth = constraints.maxWidth
        val resolvedMinHeight = if (!minHeight.isNaN()) {
            if (constraints.minHeight == 0) {
                val minHeightPx = minHeight.dp.roundToPx()
                val maxHeight = constraints.maxHeight
                minHeightPx.coerceIn(0, maxHeight)
            } else {
                constraints.minHeight
            }
        } else {
            constraints.minHeight
        }

        val maxHeight = constraints.maxHeight

        // Measure the child node with the resolved constraints
        val placeable = measurable.measure(
            Constraints(resolvedMinWidth, maxWidth, resolvedMinHeight, maxHeight)
        )

        // The reported size is the child's measured size, and placement is handed to
        // PlaceableAction.
        return layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = PlaceableAction(placeable, 2)
        )
    }
}
