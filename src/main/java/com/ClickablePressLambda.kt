/*
 * Forwards a captured press to a clickable node's interaction source, so anything collecting that
 * source sees the press begin.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

class ClickablePressLambda(val node: AbstractClickableNode, val press: PressInteraction.Press) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val mutableInteractionSource = node.q
        // With no source attached, nothing is emitted and the call just returns.
        if (mutableInteractionSource != null) {
            mutableInteractionSource.emit(press)
        }
    }
}
