/*
 * Composes the core of a basic text field. It derives line bounds from the line limits and builds
 * a height and size modifier chain. It then wraps the text in an outer box whose core modifier
 * adds focus, cursor, selection and scrolling. The inner box lays out the transformed text with
 * its style and decorator. The same layout, text and selection state objects go to both modifiers
 * and to the handles.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextFieldSelectionHandles
import androidx.compose.foundation.text.TextFieldCursorHandle
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequesterImpl
import androidx.compose.foundation.text.heightInLines
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifier
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifier
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.textFieldMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle

class TextFieldCoreContent(
    val lineLimits: TextFieldLineLimits,
    val textLayoutState: TextLayoutState,
    val textStyle: TextStyle,
    val isFocused: Boolean,
    val isDragHovered: Boolean,
    val transformedState: TransformedTextFieldState,
    val selectionState: TextFieldSelectionState,
    val cursorBrush: Brush,
    val enabled: Boolean,
    val readOnly: Boolean,
    val scrollState: ScrollState,
    val orientation: Orientation,
    val toolbarRequester: ToolbarRequesterImpl,
    val selectionBehaviors: PlatformSelectionBehaviors,
    val softWrap: Boolean,
    val decorator: @Composable (() -> Unit)?,
    val keyboardOptions: KeyboardOptions,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val minLines: Int
        val maxLines: Int
        // Only multi-line limits carry their own line bounds; anything else is a single line.
        if (lineLimits is TextFieldLineLimits.MultiLine) {
            // For example, MultiLine with minHeightInLines 2 and maxHeightInLines 5 lets the field
            // grow from two to five lines. Any other limit pins both bounds to 1.
            minLines = lineLimits.minHeightInLines
            maxLines = lineLimits.maxHeightInLines
        } else {
            minLines = 1
            maxLines = 1
        }

        // A feature flag chooses how the single-line minimum height is applied: through a custom
        // layout step, or a plain minimum height read from the text layout state.
        val minDecorationModifier =
            if (ComposeFoundationFlags.isBasicTextFieldMinSizeOptimizationEnabled) {
                Modifier.layout(TextLayoutMeasureBlock(textLayoutState, 1))
            } else {
                Modifier.heightIn(min = textLayoutState.minHeightForSingleLineField)
            }

        // Sizing comes before clipToBounds, so drawing beyond the resulting bounds is cut off.
        val finalModifier = minDecorationModifier
            .heightInLines(textStyle, minLines, maxLines)
            .textFieldMinSize(textStyle)
            .clipToBounds()

        // True only for an enabled, editable field. A disabled or read-only field passes false to
        // the core modifier.
        val autoCorrect = enabled && !readOnly
        // propagateMinConstraints passes the outer minimum size to the inner text box, so the text
        // area fills at least the line-bound height.
        Box(
            modifier = finalModifier
                .then(
                    TextFieldCoreModifier(
                        isFocused,
                        isDragHovered,
                        textLayoutState,
                        transformedState,
                        selectionState,
                        cursorBrush,
                        autoCorrect,
                        scrollState,
                        orientation,
                        toolbarRequester,
                        selectionBehaviors,
                    )
                ),
            propagateMinConstraints = true,
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = TextFieldTextLayoutModifier(
                    textLayoutState,
                    transformedState,
                    textStyle,
                    softWrap,
                    decorator,
                    keyboardOptions,
                )
            )
            // Handles appear only for touch input on a focused, enabled field. A read-only field
            // still shows selection handles but no cursor handle.
            if (enabled && isFocused && selectionState.isInTouchMode) {
                TextFieldSelectionHandles(selectionState)
                if (!readOnly) {
                    TextFieldCursorHandle(selectionState)
                }
            }
        }
    }
}
