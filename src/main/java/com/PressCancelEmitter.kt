/*
 * Emits a press cancel into the interaction source, then disposes the optional handle.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle

class PressCancelEmitter(
    val source: MutableInteractionSource,
    val cancel: PressInteraction.Cancel,
    val handle: DisposableHandle?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        source.emit(cancel)
        // Runs only after emit returns; if emit throws or the coroutine is cancelled there, the
        // handle stays undisposed.
        handle?.dispose()
    }
}
