/*
 * Measures and places a scrollable tab row whose first content group is the tabs and whose second
 * is the dividers. Every tab gets the height of the tallest tab and at least tabPadding of width.
 * Their TabPositions, stepped in dp from startOffset, are handed to tabRowScope before the
 * dividers are measured to the selected tab's content width. Placement puts the tabs left to right
 * and the dividers at the bottom start edge, then asks the scroll controller to bring the selected
 * tab into view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.collection.MutableIntList
import androidx.compose.material3.HorizontalTextPadding
import androidx.compose.material3.TabPosition
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.jvm.internal.Ref

class ScrollableTabMeasurePolicy(
    private val startOffset: Dp,
    private val tabPadding: Dp,
    private val tabRowScope: `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`,
    private val selectedIndex: Int,
    private val state: TabScrollController,
) : MultiContentMeasurePolicy {
    @Suppress("MagicNumber")
    override fun MeasureScope.measure(
        childrenGroups: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        // The group order is fixed: tabs first, dividers second. Fewer than two groups throws.
        val tabMeasurables = childrenGroups[0]
        val divider = childrenGroups[1]

        var layoutHeight = 0

        val startOffsetPx = startOffset.roundToPx()

        // The row is as tall as the tallest tab
        tabMeasurables.forEach {
            layoutHeight = maxOf(layoutHeight, it.maxIntrinsicHeight(Constraints.Infinity))
        }

        // startOffset is reserved on both sides. At 52.dp and density 2, this starts the width at
        // 208 px before any tab is added.
        var layoutWidth = startOffsetPx * 2

        // The incoming maxWidth is kept. Min and max height are both set to layoutHeight, so each
        // tab is measured at exactly the row's height.
        val tabContentConstraints =
            constraints.copy(
                minWidth = tabPadding.roundToPx(),
                minHeight = layoutHeight,
                maxHeight = layoutHeight,
            )

        val xPosition = Ref.FloatRef()

        // xPosition is kept in dp, read as Dp.value, and is turned into pixels only when placing.
        xPosition.element = startOffset.value

        val tabPlaceables = ArrayList<Placeable>(tabMeasurables.size)
        tabMeasurables.fastForEach { measurable ->
            tabPlaceables.add(measurable.measure(tabContentConstraints))
        }

        val intrinsicWidths =
            MutableIntList().apply {
                for (measurable in tabMeasurables) {
                    add(measurable.maxIntrinsicWidth(Constraints.Infinity))
                }
            }

        val tabPositions = ArrayList<TabPosition>(tabMeasurables.size)
        tabPlaceables.fastForEachIndexed { index, placeable ->
            val tabWidth: Dp = maxOf(tabPadding, placeable.width.toDp())
            layoutWidth += tabWidth.roundToPx()
            // Content width excludes the text padding on both sides, but is never below 24dp
            val contentWidth: Dp = maxOf(intrinsicWidths[index].toDp() - HorizontalTextPadding * 2, 24.dp)
            tabPositions.add(TabPosition(xPosition.element.dp, tabWidth, contentWidth))
            xPosition.element += tabWidth.value
        }
        // The positions are published before the dividers are measured and before placement, and
        // the list is not changed afterwards.
        tabRowScope.setTabPositions(tabPositions)

        val dividerPlaceables = ArrayList<Placeable>(divider.size)
        divider.fastForEach { measurable ->
            dividerPlaceables.add(
                measurable.measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = tabPositions[selectedIndex].contentWidth.roundToPx(),
                        minHeight = 0,
                        maxHeight = layoutHeight,
                    )
                )
            )
        }

        return layout(
            layoutWidth,
            layoutHeight
        ) {
            // The measuring loop left xPosition at the row's end, so it is reset to replay the
            // same offsets.
            xPosition.element = startOffset.value
            tabPlaceables.fastForEachIndexed { index, remeasurable ->
                remeasurable.placeRelative(x = xPosition.element.dp.roundToPx(), y = layoutHeight - remeasurable.height)
                xPosition.element += tabPositions[index].width.value
            }

            dividerPlaceables.fastForEach { remeasurable: Placeable ->
                remeasurable.placeRelative(x = 0, y = layoutHeight - remeasurable.height)
            }

            // This runs inside the placement block, so the scroll request is repeated on every
            // placement. The edge offset is given in pixels, while tabPositions stay in dp.
            state.scrollToTab(
                density = this@measure,
                edgeOffset = startOffsetPx,
                tabPositions = tabPositions,
                selectedTab = selectedIndex,
            )
        }
    }
}
