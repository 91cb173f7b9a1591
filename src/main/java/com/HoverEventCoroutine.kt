@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.AbstractClickableNode
import kotlinx.coroutines.CoroutineScope

// Mode 0 emits a hover enter on the node, any other mode a hover exit.
class HoverEventCoroutine(private val node: AbstractClickableNode, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any mode other than 0, including negatives, emits a hover exit; the scope goes unused.
        when (mode) {
            0 -> AbstractClickableNode.`_access$emitHoverEnter`(node)
            else -> AbstractClickableNode.`_access$emitHoverExit`(node)
        }
    }
}
