/*
 * Provides an interaction source backed by a shared flow that replays nothing to late collectors
 * and buffers up to 16 interactions, dropping the oldest when full.
 */
package com

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedInteractionSource : MutableInteractionSource {
    val interactionFlow = MutableSharedFlow<Interaction>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val interactions: Flow<Interaction>
        get() = interactionFlow

    /**
     * Because overflow drops the oldest entry, tryEmit never runs out of room and returns true
     * even when nothing collects.
     */
    override fun tryEmit(interaction: Interaction): Boolean {
        return interactionFlow.tryEmit(interaction)
    }

    override suspend fun emit(interaction: Interaction) {
        interactionFlow.emit(interaction)
    }
}
