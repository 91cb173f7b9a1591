/*
 * Keeps a running list of the hover, focus and press interactions still in effect. A start event
 * is added; exit, unfocus, release or cancel removes its matching start event. Each emitted value
 * then launches a coroutine with the node and the newest remaining interaction.
 */
package com

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Tracks the active interactions and launches an update with the most recent one.
class InteractionStateCollector5(
    val interactions: ArrayList<Interaction>,
    val scope: CoroutineScope,
    val node: InteractionHighlightNode
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Any other interaction type leaves the list unchanged, but an update is still launched.
        when (value) {
            is HoverInteraction.Enter -> interactions.add(value)
            is HoverInteraction.Exit -> interactions.remove(value.enter)
            is FocusInteraction.Focus -> interactions.add(value)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }
        // This is null once the list is empty, for example after a Press followed by its Release.
        val latest = interactions.lastOrNull()
        scope.launch(block = InteractionUpdateLambda(node, latest, null, 11))
    }
}
