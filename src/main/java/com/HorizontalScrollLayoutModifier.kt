@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Layout modifier that lets the content of a text field grow wider than its container, so that
 * it can be scrolled horizontally within it.
 */
internal data class HorizontalScrollLayoutModifier(

    /**
     * Contains the state of the visibility window of the text field.
     */
    @JvmField val scrollerPosition: TextFieldScrollerPosition,

    /**
     * The offset the cursor presides at in the text.
     */
    @JvmField val cursorOffset: Int,

    /**
     * The current transformations applied to the raw text.
     */
    @JvmField val transformedText: TransformedText,

    /**
     * The provider of the current text layout result.
     */
    @JvmField val textLayoutResultProvider: () -> TextLayoutResult?
) : LayoutModifier {

    /**
     * Content that is at least as wide as the incoming max width is measured with an unbounded
     * max width; the layout itself never gets wider than the incoming max width.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraintsIn: Constraints
    ): MeasureResult {

        // Only content whose intrinsic width would not fit the incoming max width gets an
        // unbounded width; narrower content keeps the caller's constraints.
        val constraints = if (measurable.maxIntrinsicWidth(constraintsIn.maxHeight) >=
            constraintsIn.maxWidth
        ) {
            constraintsIn.copy(maxWidth = Int.MAX_VALUE)
        } else {
            constraintsIn
        }
        val placeable = measurable.measure(constraints)
        // The layout is clamped to the container, e.g. content 500 wide in a max of 300 gives a
        // layout of 300 with 200 left to scroll.
        val width = min(placeable.width, constraintsIn.maxWidth)
        return layout(width, placeable.height) {
            // The cursor offset refers to the raw text, so it is mapped into the transformed text
            // first; with no layout result yet, Rect.Zero is used.
            val cursorRect = textLayoutResultProvider()?.getCursorRect(
                transformedText.offsetMapping.originalToTransformed(cursorOffset)
            ) ?: Rect.Zero

            // Runs before placement so the offset below reflects this pass's cursor and widths.
            scrollerPosition.update(Orientation.Horizontal, cursorRect, width, placeable.width)
            placeable.placeRelative(-scrollerPosition.offset.roundToInt(), 0)
        }
    }
}
