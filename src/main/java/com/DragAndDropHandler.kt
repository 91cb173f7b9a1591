/*
 * Hooks a drag-and-drop target into Compose's node tree by delegating to a child node that is
 * created in onAttach and removed in onDetach. dragAndDropTarget must be set before the node
 * attaches.
 */
package com

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.DragAndDropTargetModifierNode
import androidx.compose.ui.node.DelegatingNode

class DragAndDropHandler : DelegatingNode() {
    var eventHandler: ((DragAndDropEvent) -> Boolean)? = null
    lateinit var dragAndDropTarget: DragAndDropTarget

    private var modifierNode: DragAndDropTargetModifierNode? = null

    override fun onAttach() {
        // eventHandler is read on each event, so replacing it needs no new node, and a null
        // handler answers false.
        val eventHandlerFunction: (DragAndDropEvent) -> Boolean = {
                eventHandler?.invoke(it) ?: false
        }
        val newModifierNode = DragAndDropTargetModifierNode(
            eventHandlerFunction,
            dragAndDropTarget,
        )
        delegate(newModifierNode)
        modifierNode = newModifierNode
    }

    override fun onDetach() {
        undelegate(modifierNode!!)
    }
}
