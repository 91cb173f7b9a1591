/*
 * Measures a search bar of two slots, an input field and a container under it, within a height
 * that moves from the collapsed bounds' height toward minHeight as searchBarState.progress grows.
 * The field is measured first; the container gets the height left below it and no more than its
 * width.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SearchBarState
import androidx.compose.material3.collapsedBounds
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.lerp

class SearchBarMeasurePolicy(
    val searchBarState: SearchBarState,
    val minHeight: Dp,
    val maxHeight: Dp
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Slot 0 is the input field and slot 1 the container; fewer than two slots throws.
        val inputTextMeasurables = measurables[0]
        val searchBarMeasurables = measurables[1]
        // Example: collapsed height 56px, minHeight 200px and progress 0.5 give 56 + 144 × 0.5 =
        // 128px.
        val childTopPaddingPx =
            lerp(
                searchBarState.collapsedBounds.height,
                minHeight.roundToPx(),
                searchBarState.progress
            )
        // With 128px and maxHeight 100px the layout may be 100px to 128px tall.
        val minHeightPx = minOf(maxHeight.roundToPx(), childTopPaddingPx)
        val layoutConstraints =
            constraints.constrain(
                Constraints(maxHeight = childTopPaddingPx, minHeight = minHeightPx)
            )
        // First measure the input field.
        val inputFieldConstraints =
            layoutConstraints.copy(minWidth = 0, minHeight = 0)
        val inputFieldPlaceables =
            inputTextMeasurables.map { it.measure(inputFieldConstraints) }
        // Empty slots give 0 instead of failing; an empty field slot leaves the container a
        // maximum width of zero.
        val inputFieldWidth = inputFieldPlaceables.maxOfOrNull { it.width } ?: 0
        val inputFieldHeight = inputFieldPlaceables.maxOfOrNull { it.height } ?: 0

        // Now measure the container in the height left below the input field, no wider than it.
        val extraTopPadding = inputFieldHeight
        // offset lowers the height bounds by the field's height, not below zero: a 48px field
        // under a 128px limit leaves 80px.
        val searchBarConstraints =
            inputFieldConstraints
                .offset(vertical = -extraTopPadding)
                .copy(maxWidth = inputFieldWidth)
        val searchBarPlaceables = searchBarMeasurables.map { it.measure(searchBarConstraints) }
        val searchBarHeight = (searchBarPlaceables.maxOfOrNull { it.height } ?: 0)
        // Clamping can make the layout taller than its content.
        val totalContentHeight = inputFieldHeight + searchBarHeight
        val searchBarWidth = searchBarPlaceables.maxOfOrNull { it.width } ?: 0
        return layout(
            width = layoutConstraints.constrainWidth(maxOf(inputFieldWidth, searchBarWidth)),
            height = layoutConstraints.constrainHeight(totalContentHeight),
            placementBlock = PlaceablesPlacement(inputFieldPlaceables, searchBarPlaceables, extraTopPadding, 5)
        )
    }
}
