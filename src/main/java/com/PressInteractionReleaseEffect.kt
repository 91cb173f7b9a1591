/*
 * Builds a coroutine block, so the pressed state is read when the block runs, not when it is
 * built.
 */
package com

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Ends a pending press: emits a release if it completed, a cancel otherwise, then clears it.
fun pressInteractionReleaseEffect(
    pressedInteraction: MutableState<PressInteraction.Press?>,
    released: Boolean,
    interactionSource: MutableInteractionSource?
): suspend CoroutineScope.() -> Unit = {
    val press: PressInteraction.Press? = pressedInteraction.value
    if (press != null) {
        val interaction: Interaction = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
        // With a null interactionSource nothing is emitted, but the stored press is still cleared.
        interactionSource?.emit(interaction)
        // Clearing it turns a repeated run into a no-op for this press.
        pressedInteraction.value = null
    }
}
