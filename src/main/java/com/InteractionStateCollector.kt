/*
 * Keeps the currently active hover, focus and press interactions in a shared list. After each
 * emitted interaction, it reports the most recent still-active one, or null, to a handler on a new
 * coroutine.
 */
package com

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class InteractionStateCollector(
    val interactions: ArrayList<Interaction>,
    val scope: CoroutineScope,
    val onLastInteraction: InteractionHandler,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {

        val interaction = value
        // Start events are appended. End events remove the exact start object they carry, so an
        // end whose start was never recorded removes nothing. Other interaction types leave the
        // list unchanged but still trigger a report.
        if (interaction is HoverInteraction.Enter) {
            interactions.add(interaction)
        } else if (interaction is HoverInteraction.Exit) {
            interactions.remove(interaction.enter)
        } else if (interaction is FocusInteraction.Focus) {
            interactions.add(interaction)
        } else if (interaction is FocusInteraction.Unfocus) {
            interactions.remove(interaction.focus)
        } else if (interaction is PressInteraction.Press) {
            interactions.add(interaction)
        } else if (interaction is PressInteraction.Release) {
            interactions.remove(interaction.press)
        } else if (interaction is PressInteraction.Cancel) {
            interactions.remove(interaction.press)
        }
        // This is null when nothing is active, for example after a Press followed by its Release.
        val lastInteraction = interactions.lastOrNull()
        // Because the handler is launched, emit does not wait for the handler to finish.
        scope.launch {
            onLastInteraction.invoke(lastInteraction)
        }
    }
}
