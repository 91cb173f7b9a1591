/*
 * Tracks pressed state from a flow of interactions by keeping a count of presses not yet released.
 * The node's isPressed flag and its measurement are updated only when that count crosses zero.
 */
package com

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateMeasurement

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class PressInteractionCollector2(
    val currentKeyPressInteractions: Ref.IntRef,
    val node: InteractionHolder
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Press) {
            // Each Press adds one to the count, and each Release or Cancel takes one away. Any
            // other interaction leaves the count as it is, but the pressed state is still checked.
            currentKeyPressInteractions.element++
        } else if (value is PressInteraction.Release) {
            currentKeyPressInteractions.element--
        } else if (value is PressInteraction.Cancel) {
            currentKeyPressInteractions.element--
        }

        val isPressed = currentKeyPressInteractions.element > 0
        // After two presses and one release the count is 1, so the node stays pressed and is not
        // invalidated.
        if (node.isPressed != isPressed) {
            node.isPressed = isPressed

            node.invalidateMeasurement()
        }

    }
}
