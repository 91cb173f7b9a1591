/*
 * Suspending callback that performs a semantics scroll by a fixed offset on a drag gesture node.
 * variant chooses which concrete node type node is cast to, and that node's N or O is passed with
 * Offset(offsetX, offsetY) to semanticsScrollBy. The scope argument is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class ScrollByLambda(
    private val variant: Int,
    private val node: DragGestureNode,
    private val offsetX: Float,
    private val offsetY: Float,
) : suspend (CoroutineScope) -> Unit {
    // Variant 0 scrolls a Scrollable2DNode, any other variant a ScrollableNode.
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (this.variant != 0) {
            semanticsScrollBy(
                (this.node as ScrollableNode).N,
                Offset(this.offsetX, this.offsetY)
            )
        } else {
            semanticsScrollBy(
                (this.node as Scrollable2DNode).O,
                Offset(this.offsetX, this.offsetY)
            )
        }
    }
}
