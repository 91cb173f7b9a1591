/*
 * Serves as one two-argument function for three Compose call sites, and the secondary constructor
 * used picks its mode. Modes 0 and 1 are composable lambda bodies: p1 is the Composer and p2 the
 * changed bitmask, and each either emits its content between optional trace markers or skips the
 * group. Mode 2 is a drag callback: p2 is the drag delta, which adds to a shared packed position
 * and then moves a text field selection handle. Fields the current mode does not use stay null,
 * and each branch dereferences only its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material.ChipColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.TextLayoutResult

import com.galsavik.ui.components.ButtonIcon
import com.ralnotra.gmao.design_assets.Assets

import kotlin.jvm.internal.Ref

/**
 * Multi-mode Compose action implementation.
 * Handles three different use cases:
 * 0. AddOnQuantityStepper - ButtonIcon composable
 * 1. Chip content - provides the content alpha taken from the content color state
 * 2. Selection handle drag - moves the handle and updates the text field selection
 */
class MultiModeComposeAction private constructor(
    val mode: Int,
    val flag: Boolean,
    // AddOnQuantityStepper
    val iconDescription: String? = null,
    val icon: Assets.MonotoneIconsComponents? = null,
    val onClick: (() -> Unit)? = null,
    val type: String? = null,
    // Chip content
    val contentAlpha: State<Color>? = null,
    val content: Function2<*, *, *>? = null,
    val colors: ChipColors? = null,
    val rowContent: Function3<*, *, *, *>? = null,
    // Selection handle drag
    val dragBeginPosition: Ref.LongRef? = null,
    val state: TextFieldSelectionState? = null,
    val handle: Handle? = null,
    val dragBeginOffsetInText: Ref.LongRef? = null,
) : (Any?, Any?) -> Any? {
    
    /**
     * Mode 0: flag goes to ButtonIcon as its seventh argument, next to the description, icon,
     * click handler and type.
     */
    constructor(iconDescription: String?, icon: Assets.MonotoneIconsComponents?, onClick: (() -> Unit)?, flag: Boolean, type: String?) : this(
        mode = 0,
        flag = flag,
        iconDescription = iconDescription,
        icon = icon,
        onClick = onClick,
        type = type,
    )
    
    /**
     * Mode 1: flag and the other arguments are handed on to ChipContentLambda, which builds the
     * nested content.
     */
    constructor(contentAlpha: State<Color>?, content: Function2<*, *, *>?, colors: ChipColors?, flag: Boolean, rowContent: Function3<*, *, *, *>?) : this(
        mode = 1,
        flag = flag,
        contentAlpha = contentAlpha,
        content = content,
        colors = colors,
        rowContent = rowContent,
    )
    
    /**
     * Mode 2: flag picks which end of the selection the dragged handle moves; true moves the
     * start, false moves the end.
     */
    constructor(dragBeginPosition: Ref.LongRef?, state: TextFieldSelectionState?, handle: Handle?, dragBeginOffsetInText: Ref.LongRef?, flag: Boolean) : this(
        mode = 2,
        flag = flag,
        dragBeginPosition = dragBeginPosition,
        state = state,
        handle = handle,
        dragBeginOffsetInText = dragBeginOffsetInText,
    )
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any mode other than 0 or 1 takes the drag branch, but only the third constructor sets
        // the fields that branch dereferences.
        return when (mode) {
            0 -> {
                // AddOnQuantityStepper
                val composer = p1 as Composer
                val changed = p2 as Int
                
                // The low two bits of changed describe this lambda's own inputs, and the value 2
                // means they are unchanged. For example, changed = 2 passes (false, 0) and lets
                // the composer skip, while changed = 3 passes (true, 1).
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The key and source string label this group in composition traces; they
                        // are sent only while a trace is running.
                        traceEventStart(
                            -768591290,
                            changed,
                            -1,
                            "com.galsavik.ui.customcomponents.AddOnQuantityStepper.<anonymous> (AddOnQuantityStepper.kt:72)"
                        )
                    }
                    
                    ButtonIcon(
                        iconDescription,
                        icon,
                        onClick,
                        null,
                        ButtonIcon.Type.Secondary,
                        ButtonIcon.Size.Small,
                        flag,
                        false,
                        type,
                        composer,
                        221184,
                        136,
                    )
                    
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing changed, so the group already recorded is kept and the button is not
                    // emitted again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Chip content
                val composer = p1 as Composer
                val changed = p2 as Int
            
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1849195083,
                            changed,
                            -1,
                            "androidx.compose.material.Chip.<anonymous> (Chip.kt:111)"
                        )
                    }
                    
                    // The alpha of the current content color becomes LocalContentAlpha for
                    // everything composed inside. The inner content lambda is remembered so that
                    // recomposition keeps the same instance.
                    CompositionLocalProvider(
                        LocalContentAlpha provides contentAlpha!!.value.alpha,
                        rememberComposableLambda(
                            1808091765,
                            true,
                            ChipContentLambda(
                                content,
                                colors,
                                flag,
                                rowContent,
                                0
                            ),
                            composer,
                            54
                        ),
                        composer,
                        0x30
                    )
                    
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // As in mode 0, a skip keeps the recorded chip content group.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Selection handle drag
                val dragPosition = dragBeginPosition!!
                val selectionState = state!!
                val dragOffset = dragBeginOffsetInText!!
                val dragAmount = p2 as Offset
                // Offsets are stored packed into a Long, so the code unpacks the value, adds the
                // delta and packs it again to keep a running total across drag events. For
                // example, a start of (10, 5) followed by deltas (3, 0) and (2, -1) leaves (15,
                // 4).
                dragPosition.element = (Offset(dragPosition.element) + dragAmount).packedValue
                val textLayoutState: TextLayoutState = selectionState.b
                val textFieldState: TransformedTextFieldState = selectionState.a
                
                val result: TextLayoutResult? = textLayoutState.layoutResult
                // Without a layout result no text offset can be found from a position, so the drag
                // only updates the running position.
                if (result != null) {
                    // The handle's new position is its offset at drag start plus the total drag so
                    // far.
                    selectionState.updateHandleDragging(handle!!, Offset(dragOffset.element) + Offset(dragPosition.element))
                    // Only the dragged end is hit-tested from the handle position; the other end
                    // keeps the current visual selection's value.
                    val start = if (flag) result.getOffsetForPosition(selectionState.handleDragPosition) else textFieldState.visualText.selection.start
                    val end = if (flag) textFieldState.visualText.selection.end else result.getOffsetForPosition(selectionState.handleDragPosition)
                    val previousSelection = textFieldState.visualText.selection
                    // The update is given character adjustment with word acceleration and the
                    // text-handle-move haptic type.
                    val newSelection = selectionState.updateSelection(
                        textFieldState.visualText,
                        start,
                        end,
                        flag,
                        SelectionAdjustment.CharacterWithWordAccelerate,
                        false,
                        false,
                        HapticFeedbackType.TextHandleMove
                    )
                    // A handle drag never collapses a selection that was not collapsed. For
                    // example, a previous range of 3..8 with a new range of 5..5 keeps 3..8, while
                    // a previous 4..4 with a new 4..4 is applied.
                    if (previousSelection.collapsed || !newSelection.collapsed) {
                        textFieldState.selectCharsIn(newSelection)
                    }
                }
                Unit
            }
        }
    }
}
