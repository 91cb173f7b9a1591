/*
 * Measures the four slot groups of a sheet layout and hands the results to SheetContentPlacement,
 * which positions them. The slots are top bars at index 0, body content at 1, scrim at 2 and the
 * sheet column at 3. Every slot is measured with its minimums removed, and only the body is capped
 * in height by the top bar. The layout always takes the full maximum width and height. The sheet
 * state and the peek-height provider are only passed on to the placement.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SheetState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach

class SheetContentMeasurePolicy(
    val sheetState: SheetState,
    val peekHeightProvider: () -> Any?,
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Needs at least four slot lists; fewer throw IndexOutOfBoundsException.
        val scrimListOfMeasurables = measurables[2]
        val columnListOfMeasurables = measurables[3]
        val topBarListOfMeasurables = measurables[0]
        val contentListOfMeasurables = measurables[1]
        val fullWidth = constraints.maxWidth
        val fullHeight = constraints.maxHeight
        // Zero minimums let each child measure smaller than the whole area.
        val looseConstraints = constraints.copy(
            minWidth = 0,
            minHeight = 0
        )

        val scrimPlaceables = ArrayList<Placeable>(scrimListOfMeasurables.size).apply {
            scrimListOfMeasurables.fastForEach { scrim ->
                add(scrim.measure(looseConstraints))
            }
        }

        val topBarOffsetPlaceables = ArrayList<Placeable>(topBarListOfMeasurables.size).apply {
            topBarListOfMeasurables.fastForEach { topBar ->
                add(topBar.measure(looseConstraints))
            }
        }
        // Is null when there is no top bar, and the line below then treats its height as 0.
        var topBarOffset: Int? = topBarOffsetPlaceables.maxByOrNull { placeable ->
            placeable.height
        }?.height
        // With bars 56 and 64 tall and a maximum height of 800, topBarHeight is 64 and the body
        // may be at most 736 tall.
        val topBarHeight = topBarOffset ?: 0

        // The content gets the height left below the tallest top bar.
        val bodyConstraints = looseConstraints.copy(
            maxHeight = fullHeight - topBarHeight
        )
        val contentPlaceables = ArrayList<Placeable>(contentListOfMeasurables.size).apply {
            contentListOfMeasurables.fastForEach { content ->
                add(content.measure(bodyConstraints))
            }
        }
        // Unlike the body, the sheet column keeps the full height, so it is not reduced by the top
        // bar.
        val columnPlaceables = ArrayList<Placeable>(columnListOfMeasurables.size).apply {
            columnListOfMeasurables.fastForEach { content ->
                add(content.measure(looseConstraints))
            }
        }

        // The placement gets every placeable list plus the sizes and the top bar height, so
        // positions are fixed there and not here.
        return layout(
            fullWidth,
            fullHeight,
            placementBlock = SheetContentPlacement(
                scrimPlaceables,
                fullWidth,
                columnPlaceables,
                sheetState,
                peekHeightProvider,
                fullHeight,
                contentPlaceables,
                topBarOffsetPlaceables,
                topBarHeight
            )
        )
    }
}
