/*
 * Turns a stream of Compose interactions into pressed, hovered and focused flags on a
 * MutableStyleState. Each kind has its own holder. A start event adds itself and sets the flag
 * true. The matching end event removes the original start object and recomputes the flag from what
 * remains. Any other interaction type is passed to each custom state key, so unknown interactions
 * still reach custom styles.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.style.MutableStyleState
import kotlinx.coroutines.flow.FlowCollector

class InteractionStateCollector3(
    val pressedInteractions: ValueHolder3,
    val styleState: MutableStyleState,
    val hoveredInteractions: ValueHolder3,
    val focusedInteractions: ValueHolder3
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        handleInteraction(value)
    }

    suspend fun handleInteraction(interaction: Interaction) {
        when (interaction) {
            is PressInteraction.Press -> {
                pressedInteractions.addInteraction(interaction)
                styleState.pressed = true
            }

            is PressInteraction.Release -> {
                // Release and Cancel carry the Press they end, and that Press is removed because
                // it is the object that was added. Setting the flag from the holder's value,
                // rather than to false, keeps it true while the holder still reports a value.
                pressedInteractions.removeInteraction(interaction.press)
                styleState.pressed = pressedInteractions.value != null
            }

            is PressInteraction.Cancel -> {
                pressedInteractions.removeInteraction(interaction.press)
                styleState.pressed = pressedInteractions.value != null
            }

            is HoverInteraction.Enter -> {
                hoveredInteractions.addInteraction(interaction)
                styleState.hovered = true
            }

            is HoverInteraction.Exit -> {
                hoveredInteractions.removeInteraction(interaction.enter)
                styleState.hovered = hoveredInteractions.value != null
            }

            is FocusInteraction.Focus -> {
                focusedInteractions.addInteraction(interaction)
                styleState.focused = true
            }

            is FocusInteraction.Unfocus -> {
                focusedInteractions.removeInteraction(interaction.focus)
                styleState.focused = focusedInteractions.value != null
            }

            else -> styleState.customStates.keys.forEach {
                it.processInteractionAccess(interaction, styleState)
            }
        }

    }
}
