/*
 * A layout policy for a time-picker period selector. It finds the child tagged "Spacer" and
 * measures it no wider than the outline width token. Every other child is measured at up to half
 * the available width. The layout fills the maximum constraints and leaves placement to
 * PlaceablesLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirst
import androidx.compose.ui.util.fastMap

// androidx.compose.ui.layout.MeasurePolicy
object SpacerMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // fastFirst throws NoSuchElementException if no child has the layoutId "Spacer", so that
        // child is required.
        val spacer = measurables.fastFirst { it.layoutId == "Spacer" }
        // minWidth is reset to 0 so the spacer can be narrower than the parent's minimum.
        val spacerPlaceable = spacer.measure(
            constraints.copy(minWidth = 0, maxWidth = TimePickerTokens.PeriodSelectorOutlineWidth.roundToPx())
        )
        val items = measurables.fastFilter { it.layoutId != "Spacer" }
        val placeables = items.fastMap {
            // Each remaining child may use up to half the maximum width; with maxWidth 300, each
            // child is at most 150 wide.
            it.measure(constraints.copy(minWidth = 0, maxWidth = constraints.maxWidth / 2))
        }
        // The layout takes the full maximum width and height, whatever size the children reach.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            placementBlock = PlaceablesLambda(placeables, spacerPlaceable, 1) as Placeable.PlacementScope.() -> Unit
        )
    }
}
