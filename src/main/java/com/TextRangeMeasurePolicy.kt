/*
 * A measure policy that splits its children into ordinary ones and those whose parent data is a
 * TextRangeLayoutModifier. Each ordinary child is paired by index with the rectangle from rects,
 * measured within that rectangle's floored size, and placed at its rounded top-left corner. A null
 * rectangle leaves its child unmeasured. Text-range children are measured through the text layout
 * supplier and placed at the origin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.foundation.text.measureWithTextRangeMeasureConstraints
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.floor

class TextRangeMeasurePolicy(
    val textRange: () -> TextLayoutResult?,
    val rects: () -> List<Rect?>?
) : MeasurePolicy {
    /**
     * Example: a rect with left 10.5 and width 40.7 measures its child to max width 40 and places
     * it at x 11.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Non text measurables
        val nonTextMeasurables = measurables.filterTo(ArrayList(measurables.size)) {
            // Rect i is for child i of this list, so an index past its end throws.
            it.parentData !is TextRangeLayoutModifier
        }

        // Placements
        val placements = rects()?.mapIndexedNotNull { index, rect ->
            rect?.let {
                // Measure
                nonTextMeasurables[index].measure(
                    Constraints(
                        maxWidth = floor(it.width).toInt(),
                        maxHeight = floor(it.height).toInt()
                    )
                ) to IntOffset(
                    x = Math.round(rect.left),
                    y = Math.round(rect.top)
                )
            }
        }

        // Text range measurables
        val textRangeMeasurables = measurables.filterTo(ArrayList(measurables.size)) {
            it.parentData is TextRangeLayoutModifier
        }

        // Text range constraints
        val textRangeConstraints =
            measureWithTextRangeMeasureConstraints(textRangeMeasurables, textRange)

        // The layout takes the full maximum width and height of the incoming constraints.
        return layout(constraints.maxWidth, constraints.maxHeight) {
            // When rects returns null, no ordinary child is placed.
            placements?.forEach {
                // Place
                it.first.place(it.second)
            }

            // Null placeables are skipped, and the paired constraint is not used here.
            textRangeConstraints.forEach { (placeable, _) ->
                placeable?.place(IntOffset.Zero)
            }
        }
    }
}
