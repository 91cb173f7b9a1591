/*
 * Forwards a press to the interaction source, suspending until emit completes.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

// Emit a Press interaction.
suspend fun MutableInteractionSource.emitPress(press: PressInteraction.Press) {
    emit(press)
}
