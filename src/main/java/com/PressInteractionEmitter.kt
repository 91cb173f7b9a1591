/*
 * Holds one press and the source it belongs to, so a coroutine can emit that press later.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

internal class PressInteractionEmitter(
    private val source: MutableInteractionSource,
    private val press: PressInteraction.Press
) {
    suspend fun emit() = source.emit(press)
}
