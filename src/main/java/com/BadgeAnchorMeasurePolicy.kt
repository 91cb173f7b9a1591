/*
 * Measures two children found by layout id, "badge" and "anchor". The layout takes the anchor's
 * size and baselines. The badge is centred on the anchor's top-end corner, so half of it lies
 * outside the reported bounds.
 */
package com

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object BadgeAnchorMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The badge gets the incoming constraints with minHeight set to 0, so it can be shorter
        // than the anchor's minimum. first throws NoSuchElementException if no child has this id.
        val badgePlaceable = measurables.first { it.layoutId == "badge" }
            .measure(constraints.copy(minHeight = 0))

        val anchorMeasurable = measurables.first { it.layoutId == "anchor" }
        val anchorPlaceable = anchorMeasurable.measure(constraints)

        // The anchor's baselines are passed on unchanged, so a parent aligning on them aligns to
        // the anchor's text. A baseline the anchor lacks arrives as AlignmentLine.Unspecified.
        val firstBaseline = anchorPlaceable[FirstBaseline]
        val lastBaseline = anchorPlaceable[LastBaseline]

        return layout(
            width = anchorPlaceable.width,
            height = anchorPlaceable.height,
            alignmentLines = mapOf(
                FirstBaseline to firstBaseline,
                LastBaseline to lastBaseline
            )
        ) {
            anchorPlaceable.placeRelative(0, 0)

            val anchorX = anchorPlaceable.width
            val anchorY = 0

            // With an anchor 48 wide and a 16x16 badge, the badge lands at (40, -8). placeRelative
            // mirrors x in right-to-left layouts, so there the badge sits on the top-start corner.
            val badgeX = anchorX - (badgePlaceable.width / 2)
            val badgeY = anchorY - (badgePlaceable.height / 2)

            badgePlaceable.placeRelative(x = badgeX, y = badgeY)
        }
    }
}
