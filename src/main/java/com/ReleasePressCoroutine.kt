@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction

/**
 * Emits a Release interaction for the given press on the node's interaction source, if any.
 */
internal suspend fun AbstractClickableNode.releasePress(press: PressInteraction.Press) {
    // Does nothing when q is null. Otherwise it suspends until the Release is emitted.
    q?.emit(PressInteraction.Release(press))
}
