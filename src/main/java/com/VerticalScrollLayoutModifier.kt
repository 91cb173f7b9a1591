/*
 * Lays out a text field's content at its full height but reports only the part that fits, then
 * scrolls the content vertically to follow the cursor. Measuring lets the child grow without a
 * height limit, and the reported height is clipped to the incoming maximum. During placement, the
 * scroller position is first updated from the cursor rectangle and both heights, and then the
 * child is offset by that position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal data class VerticalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResultProxy?
) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Only maxHeight is lifted, so the width constraints still bind the child.
        val childConstraints = constraints.copy(maxHeight = Constraints.Infinity)
        val placeable = measurable.measure(childConstraints)

        // For example, content 500 px tall with a maxHeight of 200 shows 200 px, which leaves 300
        // px for scrolling.
        val visibleHeight = placeable.height.coerceAtMost(constraints.maxHeight)

        return layout(placeable.width, visibleHeight) {
            // The cursor offset is first mapped into transformed-text coordinates. When no layout
            // result exists yet, Rect.Zero is used.
            val cursorRect = textLayoutResultProvider()?.value?.getCursorRect(
                transformedText.offsetMapping.originalToTransformed(cursorOffset)
            ) ?: Rect.Zero

            scrollerPosition.update(
                orientation = Orientation.Vertical,
                cursorRect = cursorRect,
                containerSize = visibleHeight,
                textFieldSize = placeable.height
            )
            // Shift the content up by the current scroll offset.
            placeable.placeRelative(0, -scrollerPosition.offset.roundToInt())
        }
    }
}
