@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a [PressInteraction.Cancel] for [press] on the node's interaction source, if it has one.
 */
class PressCancelEffect(
    val node: AbstractClickableNode,
    val press: PressInteraction.Press,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = node.q
        // With no interaction source nothing is emitted. The Cancel refers to press, so observers
        // can end that press.
        if (source != null) {
            val cancel = PressInteraction.Cancel(press)
            source.emit(cancel)
        }
    }
}
