/*
 * Measures a row that always reports the full incoming max width. With unbounded width each child
 * is measured at the row's minimum height; with bounded width a centered padding splits the width
 * into equal columns, the row grows to its tallest child, and wide children may stretch up to an
 * equal share of the full width. The left offset, held in an IntRef, and the placeables go to
 * TaggedLambda for placement.
 */
package com

import androidx.compose.material3.ShortNavigationBarKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import kotlin.jvm.internal.Ref

class CenteredRowMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val maxWidth = constraints.maxWidth
        var minHeight = constraints.minHeight
        val itemCount = measurables.size
        // With no children the row still takes max width by min height and places nothing.
        if (itemCount < 1) {
            return layout(maxWidth, minHeight) {}
        }
        val centeredX = Ref.IntRef()

        val centeredItems = ArrayList<Placeable>(measurables.size)
        if (!constraints.hasBoundedWidth) {
            var i = 0
            while (i < measurables.size) {
                val placeable =
                    measurables[i].measure(
                        constraints.constrain(Constraints.fixedHeight(minHeight))
                    )
                centeredItems.add(placeable)
                i++
            }
        } else {
            // If the container has a bounded width, apply centering constraints
            val maxAllowedWidth = maxWidth
            val maxItemWidth = maxAllowedWidth / itemCount
            val columnCount = itemCount
            val padding =
                ShortNavigationBarKt.calculateCenteredContentHorizontalPadding(
                    columnCount,
                    maxAllowedWidth
                )
            centeredX.element = padding
            // Example: maxWidth 400, four children and a padding of 20 give minItemWidth (400 -
            // 40) / 4 = 90 and maxItemWidth 100.
            val minItemWidth = (maxAllowedWidth - (centeredX.element * 2)) / columnCount
            var i2 = 0
            val measurableCount = measurables.size
            while (i2 < measurableCount) {
                val minItemHeight =
                    measurables[i2].maxIntrinsicHeight(minItemWidth)
                // Row height only grows, to the tallest intrinsic height at minItemWidth, capped
                // at maxHeight.
                if (minHeight < minItemHeight) minHeight =
                    minItemHeight.coerceAtMost(constraints.maxHeight)
                i2++
            }
            // Measure items and center them based on maxItemWidth
            var i3 = 0
            val placeCount = measurables.size
            while (i3 < placeCount) {
                val measurable = measurables[i3]
                val intrinsicWidth = measurable.maxIntrinsicWidth(constraints.minHeight)
                val itemWidth =
                    if (minItemWidth < intrinsicWidth) {
                        intrinsicWidth.coerceAtMost(maxItemWidth)
                    } else {
                        minItemWidth
                    }
                // Widening a child shifts the shared start offset left by half the extra width; in
                // the example a child with intrinsic width 96 moves it from 20 to 17, and shifts
                // add up across children.
                centeredX.element = centeredX.element - ((itemWidth - minItemWidth) / 2)
                // The loop index advances to the value returned here rather than by a plain
                // increment.
                i3 = ComposeHelpers.measureIntoList(
                    measurable,
                    constraints.constrain(Constraints.fixed(itemWidth, minHeight)),
                    centeredItems,
                    i3,
                    1
                )
            }
        }
        return layout(
            width = maxWidth,
            height = minHeight,
            placementBlock = TaggedLambda(
                centeredX,
                centeredItems,
                6,
            )
        )
    }
}
