/*
 * Traversal action run on DragAndDropNode descendants when a drag-and-drop session ends. Each
 * attached node's DragAndDropTarget, read from s, gets onEnded with the event, and then s and r
 * are both nulled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Lambda

/**
 * Ends the drag-and-drop session on every attached descendant node and clears its targets.
 */
class DragAndDropEndLambda(
    @JvmField val event: DragAndDropEvent,
) : Lambda<TraversableNode.Companion.TraverseDescendantsAction>(1),
    Function1<DragAndDropNode, TraversableNode.Companion.TraverseDescendantsAction> {

    override fun invoke(node: DragAndDropNode): TraversableNode.Companion.TraverseDescendantsAction {
        // A detached node is neither notified nor cleared, and its whole subtree is skipped while
        // traversal goes on with the remaining nodes.
        if (!node.node.isAttached) {
            return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        val target: DragAndDropTarget? = node.s
        // When s is null no onEnded call is made, yet s and r are still nulled below.
        target?.onEnded(event)
        node.s = null
        node.r = null
        return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
    }
}
