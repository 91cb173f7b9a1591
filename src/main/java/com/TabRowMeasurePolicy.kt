/*
 * Lays out a tab row from three content groups: tabs, dividers and indicators. The maximum width
 * is split evenly into one cell per tab. The tallest tab's maximum intrinsic height at that cell
 * width becomes the row height. Tab positions are computed and handed to the scope before any
 * child is measured. Tabs are then placed side by side at an exact cell size, while dividers and
 * indicators are aligned to the bottom edge at x 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.TabKt
import androidx.compose.material3.TabPosition
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.math.max

/**
 * This scope receives the computed tab positions on every measure pass.
 */
class TabRowMeasurePolicy(
    private val tabRowScope: `TabRowKt$TabRowImpl$1$scope$1$1`
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Exactly this group order is assumed, and fewer than three groups throw
        // IndexOutOfBoundsException.
        val tabMeasurables = measurables[0]
        val dividerMeasurables = measurables[1]
        val indicatorMeasurables = measurables[2]
        val tabRowWidth = constraints.maxWidth

        // Integer division drops any remainder: 1000 px over 3 tabs gives 333 px cells and leaves
        // 1 px unused at the right.
        val constraintWidth = if (tabMeasurables.size > 0) {
            tabRowWidth / tabMeasurables.size
        } else {
            0
        }

        // Measure tabs
        var layoutHeight = 0
        // Intrinsic queries let the height be found before measuring, since each child may be
        // measured only once per pass.
        tabMeasurables.fastForEach {
            layoutHeight = max(it.maxIntrinsicHeight(constraintWidth), layoutHeight)
        }

        val maxTabHeight = layoutHeight

        val tabPositions = ArrayList<TabPosition>(tabMeasurables.size)

        repeat(tabMeasurables.size) {
            // The content width is the tab's intrinsic width capped at the cell width, minus text
            // padding on both sides. Example: 120 dp intrinsic in a 100 dp cell gives 100 minus
            // twice the padding.
            val tabMaxIntrinsicWidth = tabMeasurables[it].maxIntrinsicWidth(maxTabHeight).toDp()
            val constrainedTabMaxIntrinsicWidth = minOf(tabMaxIntrinsicWidth, constraintWidth.toDp())
            val tabMaxWidth = constrainedTabMaxIntrinsicWidth - (TabKt.horizontalTextPadding * 2)
            val indicatorTabMaxWidth = maxOf(tabMaxWidth, 24.dp) // indicator width is at least 24.dp

            // Example: with 100 dp cells, tab 2 has left 200 dp. The cell width is converted to dp
            // before multiplying.
            val tabPosition = TabPosition(
                left = constraintWidth.toDp() * it,
                width = constraintWidth.toDp(),
                contentWidth = indicatorTabMaxWidth
            )
            tabPositions.add(tabPosition)
        }

        // Positions must be set here, ahead of the measure calls below.
        tabRowScope.setTabPositions(tabPositions)

        val tabPlaceables = ArrayList<Placeable>(tabMeasurables.size)
        tabMeasurables.fastForEach {
            // Fixing both the width and the height to the cell size makes every tab exactly one
            // cell by row height.
            tabPlaceables += it.measure(
                constraints = constraints.copy(
                    minWidth = constraintWidth,
                    maxWidth = constraintWidth,
                    minHeight = maxTabHeight,
                    maxHeight = maxTabHeight
                )
            )
        }

        val dividerPlaceables = ArrayList<Placeable>(dividerMeasurables.size)
        dividerMeasurables.fastForEach {
            // Dividers keep the full incoming width constraints, but their min height is relaxed
            // to 0.
            dividerPlaceables += it.measure(constraints.copy(minHeight = 0))
        }

        val indicatorPlaceables = ArrayList<Placeable>(indicatorMeasurables.size)
        indicatorMeasurables.fastForEach {
            // Indicators are limited to one cell width and at most the row height.
            indicatorPlaceables += it.measure(
                constraints = constraints.copy(
                    minWidth = constraintWidth,
                    maxWidth = constraintWidth,
                    minHeight = 0,
                    maxHeight = maxTabHeight
                )
            )
        }

        // The row always reports the full max width, even when the cells leave a remainder unused.
        return layout(tabRowWidth, maxTabHeight) {
            // Tab x positions are computed in pixels from the same integer cell width, so they
            // match the left values in the tab positions.
            tabPlaceables.fastForEachIndexed { index, placeable ->
                placeable.placeRelative(x = constraintWidth * index, y = 0)
            }
            // Each divider's bottom edge meets the row's bottom edge.
            dividerPlaceables.fastForEach { placeable ->
                placeable.placeRelative(x = 0, y = maxTabHeight - placeable.height)
            }
            // Every indicator is placed at x 0; any horizontal offset must come from the indicator
            // itself.
            indicatorPlaceables.fastForEach { placeable ->
                placeable.placeRelative(x = 0, y = maxTabHeight - placeable.height)
            }
        }
    }
}
