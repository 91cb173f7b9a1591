/*
 * Delayed press start for a clickable node. It waits TapIndicationDelay, then emits the press and
 * records it as the node's current pressInteraction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.TapIndicationDelay
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PressIndicationDelay(
    val source: MutableInteractionSource,
    val press: PressInteraction.Press,
    val node: AbstractClickableNode
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this delay, neither the emit nor the assignment
        // runs, so a tap cancelled early never shows a press.
        delay(TapIndicationDelay)
        source.emit(press)
        node.pressInteraction = press
    }
}
