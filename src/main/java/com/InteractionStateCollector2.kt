/*
 * Turns a stream of press, hover and focus interactions into three boolean flags on an
 * InteractionState, redrawing it when any flag flips. Each kind is tracked as a running count held
 * in a Ref that persists across emits, so overlapping presses keep the flag on until every one of
 * them is released or cancelled.
 */
package com

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateDraw
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class InteractionStateCollector2(
    val pressCount: Ref.IntRef,
    val hoverCount: Ref.IntRef,
    val focusCount: Ref.IntRef,
    val state: InteractionState
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> pressCount.element++
            is PressInteraction.Release -> pressCount.element--
            is PressInteraction.Cancel -> pressCount.element--
            is HoverInteraction.Enter -> hoverCount.element++
            is HoverInteraction.Exit -> hoverCount.element--
            is FocusInteraction.Focus -> focusCount.element++
            is FocusInteraction.Unfocus -> focusCount.element--
        }
        // A flag is on while its count is above zero; e.g. two presses and one release leave a
        // count of 1, so the state stays pressed.
        val pressed = pressCount.element > 0
        val hovered = hoverCount.element > 0
        val focused = focusCount.element > 0
        var invalidateNeeded = false
        if (state.pressed != pressed) {
            state.pressed = pressed
            invalidateNeeded = true
        }
        if (state.focused != focused) {
            state.focused = focused
            invalidateNeeded = true
        }
        if (state.hovered != hovered) {
            state.hovered = hovered
            invalidateNeeded = true
        }
        // One draw invalidation covers any number of changed flags; an interaction of any other
        // kind changes no count and so never triggers it.
        if (invalidateNeeded) {
            state.invalidateDraw()
        }
    }
}
