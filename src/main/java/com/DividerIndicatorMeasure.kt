/*
 * Placement step for a custom row layout: it places the already measured items side by side, then
 * subcomposes, measures and places the divider and indicator slots while placing.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class DividerIndicatorMeasure<T>(
    val placeables: ArrayList<Placeable>,
    val measureScope: SubcomposeMeasureScope,
    val dividerContent: @Composable () -> Unit,
    val itemOffset: Ref.IntRef,
    val constraints: Constraints,
    val totalHeight: Int,
    val indicatorContent: @Composable (List<T>) -> Unit,
    val items: ArrayList<T>,
    val indicatorWidth: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            var index = 0
            val temp = placeables.size
            while (index < temp) {
                // Items sit at fixed steps of itemOffset from the left: with itemOffset 100, the
                // item at index 2 goes to x 200.
                placeables[index].placeRelative(itemOffset.element * index, 0)

                index++
            }
            val dividerItems = measureScope.subcompose(SubcomposeSlot.Divider, dividerContent)
            var i = 0
            val size = dividerItems.size
            while (i < size) {
                val dividerItem = dividerItems[i]
                // Clearing minHeight lets a thin divider keep its own height instead of being
                // stretched to the row.
                val dividerPlaceable = dividerItem.measure(
                    constraints.copy(minHeight = 0)
                )
                // Aligns to the bottom: with totalHeight 48 and a divider 1 px high, y is 47.
                dividerPlaceable.placeRelative(
                    0,
                    totalHeight - dividerPlaceable.height
                )
                i++
            }
            val indicatorItem = measureScope.subcompose(SubcomposeSlot.Indicator) {
                indicatorContent(items)
            }
            var indicatorIndex = 0
            val indicatorSize = indicatorItem.size
            while (indicatorIndex < indicatorSize) {
                val indicatorMeasurable: Measurable = indicatorItem.get(indicatorIndex)
                // The indicator is forced to exactly indicatorWidth by totalHeight and set at the
                // origin; being placed last, it draws over the items and divider.
                indicatorMeasurable.measure(
                    Constraints.fixed(
                        indicatorWidth,
                        totalHeight
                    )
                ).placeRelative(
                    0,
                    0
                )
                indicatorIndex = indicatorIndex + 1
            }
        }
    }
}
