/*
 * Places the measured parts of a text field within the given width and height. The content area's
 * height is the total height minus the supporting text and, when minimized, minus the height of
 * elementRef's placeable. In that case every content item is shifted down by that height. Icons
 * are centered in the content area, while prefix, text field, placeholder and suffix take their y
 * from TextFieldMeasureState.calculateVerticalOffset. The placeable held in elementRef moves
 * between its expanded and minimized positions by linear interpolation on progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.internal.expandedAlignment
import androidx.compose.material3.internal.heightOrZero
import androidx.compose.material3.internal.minimizedAlignment
import androidx.compose.material3.internal.widthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref
import kotlin.ranges.coerceAtLeast

/**
 * The placement step of a text field layout: positions the measured icons, prefix, suffix,
 * label, text field, placeholder and supporting text within the calculated width and height.
 */
class TextFieldPlacementLambda(
    private val state: TextFieldMeasureState,
    private val height: Int,
    private val width: Int,
    private val leadingIcon: Placeable?,
    private val trailingIcon: Placeable?,
    private val prefix: Placeable?,
    private val suffix: Placeable?,
    private val textField: Placeable,
    private val elementRef: Ref.ObjectRef<Placeable?>,
    private val placeholder: Placeable?,
    private val label: Placeable,
    private val supportingText: Placeable?,
    private val measureScope: MeasureScope,
    private val minimized: Boolean,
    private val progress: Float
) : Function1<Placeable.PlacementScope, Unit> {

    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        val density = measureScope.density
        val layoutDirection = measureScope.layoutDirection
        // The icon padding is converted to pixels with measureScope's density and is removed from
        // the side padding next to an icon.
        val iconPaddingPx: Float = with(measureScope) { state.iconPadding.toPx() }
        val labelPosition: TextFieldLabelPosition = state.labelPosition
        val paddingValues: PaddingValues = state.paddingValues

        // The top content padding
        val topPadding: Int = MathUtils.roundToInt(paddingValues.calculateTopPadding().value * density)

        // The content height
        val actualHeight: Int = height - supportingText.heightOrZero -
            (if (minimized) elementRef.element.heightOrZero else 0)

        // Example: height 80, supporting text 16 tall, and minimized with an element 20 tall give
        // an actualHeight of 44, with content starting at y = 20.
        with(placementScope) {
            // label uses place rather than placeRelative, so it is not mirrored in right-to-left
            // layouts; when minimized it sits just below the element.
            label.place(
                x = 0,
                y = if (minimized) elementRef.element.heightOrZero else 0
            )

            // Example: a 24 px icon in an actualHeight of 56 gets y = 16, plus the element height
            // when minimized.
            leadingIcon?.also {
                // Centered vertically within the content height
                it.placeRelative(
                    x = 0,
                    y = Alignment.CenterVertically.align(size = it.height, space = actualHeight) + (if (minimized) elementRef.element.heightOrZero else 0)
                )
            }

            val labelPlaceable = elementRef.element
            // Nothing is placed for the element when elementRef holds null.
            if (labelPlaceable != null) {
                // The label moves between its expanded and minimized position by progress
                val startY = if (minimized) {
                    0
                } else if (state.singleLine) {
                    Alignment.CenterVertically.align(size = labelPlaceable.height, space = actualHeight)
                } else {
                    topPadding
                }
                // When minimized, both ends are 0, so progress leaves y at 0. Otherwise y runs
                // from startY to minus half the height; for example, a 20 px element with startY
                // 18 is at 4 when progress is 0.5.
                val endY = if (minimized) 0 else -(labelPlaceable.height / 2)
                val labelY = lerp(startY, endY, progress)
                if (minimized) {
                    // When minimized, x comes from minimizedAlignment across the full width.
                    labelPlaceable.place(
                        x = labelPosition.minimizedAlignment.align(labelPlaceable.width, width, layoutDirection),
                        y = labelY
                    )
                } else {
                    val startPadding = paddingValues.calculateStartPadding(layoutDirection).value * density
                    val endPadding = paddingValues.calculateEndPadding(layoutDirection).value * density
                    // Next to a leading icon, the icon padding is taken out of the start padding,
                    // clamped at 0, and the icon width is added; for example, padding 16, icon
                    // padding 12 and a 48 px icon give 52.
                    val startOffset = if (leadingIcon == null) {
                        startPadding
                    } else {
                        (startPadding - iconPaddingPx).coerceAtLeast(0f) + leadingIcon.width
                    }
                    val endOffset = if (trailingIcon == null) {
                        endPadding
                    } else {
                        (endPadding - iconPaddingPx).coerceAtLeast(0f) + trailingIcon.width
                    }
                    // Start and end are swapped for right-to-left, so the offset added to each
                    // aligned x is the left-side inset, matching the unmirrored place call.
                    val minimizedStart = if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
                    val expandedStart = if (layoutDirection == LayoutDirection.Ltr) startOffset else endOffset
                    // x interpolates between the expanded alignment, within the width left after
                    // both offsets, and the minimized alignment, within the width left after the
                    // plain paddings.
                    labelPlaceable.place(
                        x = MathUtils.roundToInt(
                            lerp(
                                labelPosition.expandedAlignment.align(
                                    labelPlaceable.width,
                                    width - MathUtils.roundToInt(startOffset + endOffset),
                                    layoutDirection
                                ) + expandedStart,
                                labelPosition.minimizedAlignment.align(
                                    labelPlaceable.width,
                                    width - MathUtils.roundToInt(startPadding + endPadding),
                                    layoutDirection
                                ) + minimizedStart,
                                progress
                            )
                        ),
                        y = labelY
                    )
                }
            }

            // prefix starts right after the leading icon; widthOrZero counts a missing icon as 0.
            prefix?.also {
                it.placeRelative(
                    x = leadingIcon.widthOrZero,
                    y = TextFieldMeasureState.calculateVerticalOffset(
                        if (minimized) elementRef.element.heightOrZero else 0,
                        state,
                        actualHeight,
                        topPadding,
                        elementRef.element,
                        it,
                    )
                )
            }

            // The text field starts after both the leading icon and the prefix.
            textField.placeRelative(
                x = leadingIcon.widthOrZero + prefix.widthOrZero,
                y = TextFieldMeasureState.calculateVerticalOffset(
                    if (minimized) elementRef.element.heightOrZero else 0,
                    state,
                    actualHeight,
                    topPadding,
                    elementRef.element,
                    textField,
                )
            )

            // The placeholder shares the text field's x, so it is drawn over the same area.
            placeholder?.also {
                it.placeRelative(
                    x = leadingIcon.widthOrZero + prefix.widthOrZero,
                    y = TextFieldMeasureState.calculateVerticalOffset(
                        if (minimized) elementRef.element.heightOrZero else 0,
                        state,
                        actualHeight,
                        topPadding,
                        elementRef.element,
                        it
                    )
                )
            }

            // suffix ends at the trailing icon's left edge; for example, width 300, a 48 px icon
            // and a 30 px suffix give x 222.
            suffix?.also {
                it.placeRelative(
                    x = width - trailingIcon.widthOrZero - it.width,
                    y = TextFieldMeasureState.calculateVerticalOffset(
                        if (minimized) elementRef.element.heightOrZero else 0,
                        state,
                        actualHeight,
                        topPadding,
                        elementRef.element,
                        it
                    )
                )
            }

            // The trailing icon is flush with the right edge at width minus its own width.
            trailingIcon?.also {
                // Centered vertically within the content height
                it.placeRelative(
                    x = width - it.width,
                    y = Alignment.CenterVertically.align(size = it.height, space = actualHeight) + (if (minimized) elementRef.element.heightOrZero else 0)
                )
            }

            // In the example above, the supporting text lands at y = 20 + 44 = 64, directly below
            // the content area.
            supportingText?.also {
                // start position for the supporting text
                it.placeRelative(
                    x = 0,
                    y = (if (minimized) elementRef.element.heightOrZero else 0) + actualHeight
                )
            }
        }
    }
}
