@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.tapIndicationDelay
import kotlinx.coroutines.delay

/**
 * Waits for the tap indication delay, emits [press] to [source] and records it on [node].
 */
suspend fun PressIndicationJob(
    source: MutableInteractionSource,
    press: PressInteraction.Press,
    isStickyPress: Boolean,
    node: AbstractClickableNode,
) {
    // If the job is cancelled during this delay, nothing is emitted and nothing is recorded on the
    // node.
    delay(tapIndicationDelay)
    source.emit(press)
    // The press is stored only after emit returns, and a sticky press goes to a separate field
    // from a normal one.
    if (isStickyPress) {
        node.G = press
    } else {
        node.C = press
    }
}
