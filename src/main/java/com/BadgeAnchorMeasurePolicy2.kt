/*
 * Lays out an anchor child with a badge placed right after the anchor's end edge. The layout takes
 * its size and its baselines from the anchor alone, so the badge sits outside the reported width.
 * Both children are found by layoutId.
 */
package com

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

object BadgeAnchorMeasurePolicy2 : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws if no child has this layoutId, so both "badge" and "anchor" children must
        // be supplied.
        val badgeMeasurable = measurables.first { it.layoutId == "badge" }
        // Dropping minHeight lets the badge measure shorter than the minimum height imposed on the
        // layout.
        val badgePlaceable = badgeMeasurable.measure(constraints.copy(minHeight = 0))
        val anchorMeasurable = measurables.first { it.layoutId == "anchor" }
        val anchorPlaceable = anchorMeasurable.measure(constraints)
        val firstBaseline = anchorPlaceable[FirstBaseline]
        val lastBaseline = anchorPlaceable[LastBaseline]
        // Passing up the anchor's baselines lets a parent align text with the anchor, not the
        // badge.
        val alignmentLines = mapOf<AlignmentLine, Int>(
            FirstBaseline to firstBaseline,
            LastBaseline to lastBaseline
        )
        return layout(
            width = anchorPlaceable.width,
            height = anchorPlaceable.height,
            alignmentLines = alignmentLines
        ) {
            anchorPlaceable.placeRelative(0, 0)
            val maxHeight = max(anchorPlaceable.height, badgePlaceable.height)
            // This centres the badge vertically against the taller child. With an anchor of 40 and
            // a badge of 16, y = 20 - 8 = 12. A badge of 50 against an anchor of 40 gives y = 25 -
            // 25 = 0.
            val y = maxHeight / 2 - badgePlaceable.height / 2
            badgePlaceable.placeRelative(
                x = anchorPlaceable.width,
                y = y
            )
        }
    }
}
