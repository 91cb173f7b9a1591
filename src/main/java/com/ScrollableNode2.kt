/*
 * Handles pointer input for scrolling by forwarding each pointer event to up to two suspending
 * pointer-input nodes, both wrapped by b. The first is built at construction. The mouse node is
 * built only after a mouse change appears and a scroll config exists, and that config is set in
 * onAttach. Cancellation goes to both nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.ScrollConfig
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.platformScrollConfig
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.Channel

internal class ScrollableNode2(
    var transformableState: TransformableState,
    var scrollHandler: Function1<*, *>,
    var enabled: Boolean,
    var mouseScrollEnabled: Boolean
) : DelegatingNode(), PointerInputModifierNode, CompositionLocalConsumerModifierNode {

    var scrollConfig: ScrollConfig? = null
    val scrollNode = SwitchLambda(this, 24)
    /**
     * A capacity of Int.MAX_VALUE equals Channel.UNLIMITED, so sends to this channel never
     * suspend.
     */
    val scrollChannel = Channel<Any>(Int.MAX_VALUE)
    var mouseInputNode: PointerInputModifierNode? = null
    val pointerNode = b(
        SuspendingPointerInputModifierNode(PointerGestureHandler(this, 8))
    )

    override fun onAttach() {
        super.onAttach()
        scrollConfig = platformScrollConfig()
    }

    override fun onCancelPointerInput() {
        pointerNode.onCancelPointerInput()
        // The mouse node may not exist yet, so it is cancelled only if it has been created.
        mouseInputNode?.onCancelPointerInput()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        val config = scrollConfig
        
        // The mouse input node is created lazily on the first mouse event.
        if (mouseScrollEnabled) {
            val changes = pointerEvent.changes
            val size = changes.size
            var i = 0
            while (i < size) {
                if (changes.get(i).type == PointerType.Mouse) {
                    // Before onAttach the config is null and nothing is built, so a later mouse
                    // event tries again. Once built, the node is not replaced.
                    if (config != null && mouseInputNode == null) {
                        mouseInputNode = b(
                            SuspendingPointerInputModifierNode(GestureHandler(this, config, 7))
                        )
                    }
                    // One mouse change is enough, so the scan stops at the first one found.
                    break
                }
                i++
            }
        }
        
        // Both nodes receive the same event, pass and bounds. The mouse node is created before
        // this forwarding, so it also gets the event that triggered its creation.
        pointerNode.onPointerEvent(pointerEvent, pass, bounds)
        mouseInputNode?.onPointerEvent(pointerEvent, pass, bounds)
    }
}
