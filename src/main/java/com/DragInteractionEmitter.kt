/*
 * Suspend block that emits a drag interaction to one of the two interaction sources in
 * FocusInteractionSourcesHolder. The shared useFirst flag picks the source, and it is read when
 * the block runs, not when the block is built.
 */
package com

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DragInteractionEmitter(
    val holder: FocusInteractionSourcesHolder,
    val useFirst: Ref.BooleanRef,
    val interaction: DragInteraction
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val interactionSource = (if (useFirst.element) holder.first else holder.second) as MutableInteractionSource
        interactionSource.emit(interaction)
    }
}
