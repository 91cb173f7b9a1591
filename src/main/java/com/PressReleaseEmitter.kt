/*
 * Emits a Release for the given Press into the interaction source, which ends that press for its
 * observers.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

class PressReleaseEmitter(
    private val source: MutableInteractionSource,
    private val press: PressInteraction.Press
) {
    suspend fun emitRelease() {
        source.emit(PressInteraction.Release(press))
    }
}
