/*
 * Gives the decision for each drag-and-drop node while a traversal looks for a node that starts a
 * transfer. A node is offered the transfer only if it is attached, has a non-null o, and contains
 * the position. After each offer, shouldCancel decides whether to stop looking.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.toSize

class DragAndDropTraverseAction(
    val position: Offset,
    val coordinates: LayoutCoordinates,
    val transferScope: DragAndDropStartTransferScope,
    val shouldCancel: () -> Boolean,
) : (DragAndDropNode) -> TraversableNode.Companion.TraverseDescendantsAction {
    override operator fun invoke(node: DragAndDropNode): TraversableNode.Companion.TraverseDescendantsAction {
        if (!node.isAttached) {
            // A detached node has no layout to test, so its whole subtree is skipped.
            return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        val callback = node.o
            ?: return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        if (position != Offset.Unspecified) {
            // only filter by the node's bounds when a position was given
            val nodeLayoutCoordinates = node.requireLayoutNode().coordinates
            // Maps the position from the caller's coordinates into the node's own space, with the
            // node's top-left corner at 0,0.
            val positionInNode = nodeLayoutCoordinates.localPositionOf(coordinates, position)
            // For example, a 100 by 50 node does not contain a local point at 120,10, so traversal
            // moves on.
            if (!node.size.toSize().toRect().contains(positionInNode)) {
                return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }
            callback.invoke(transferScope, positionInNode)
        } else {
            callback.invoke(transferScope, Offset.Unspecified)
        }
        // we found a node with a starting transfer request
        if (shouldCancel()) {
            return TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
        }
        return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
    }
}
