/*
 * Layout policy that measures the children one by one into a presized list. It always takes the
 * full maximum width and height and hands the placeables to PlaceablesPlacement.
 */
package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import java.util.ArrayList

object ListMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The capacity equals the child count, so adding each placeable never grows the list.
        val placeables = ArrayList<Placeable>(measurables.size)
        val size = measurables.size
        var i = 0
        // The helper measures one child into the list and returns the next index.
        while (i < size) {
            i = MeasureListHelper.measureInto(measurables[i], constraints, placeables, i, 1)
        }
        // The size ignores the children: a 300x200 maximum gives a 300x200 layout however small
        // they are.
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
            placementBlock = PlaceablesPlacement(placeables, 0)
        )
    }
}
