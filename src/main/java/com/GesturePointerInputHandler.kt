/*
 * Sets up pointer gesture handling for one of several uses chosen by kind: tap detection,
 * text-field dragging, selection gestures, drag-and-drop and non-touch gestures. first and second
 * are untyped and cast to the types each kind expects. Passing the wrong pair throws
 * ClassCastException only when the handler runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.draganddrop.LegacyDragAndDropSourceNode
import androidx.compose.foundation.draganddrop.`LegacyDragAndDropSourceNode$1$1`
import androidx.compose.foundation.gestures.ScrollConfig
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectNonTouchGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.awaitSelectionGestures
import androidx.compose.material3.l
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class GesturePointerInputHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Kinds 0 to 6 have their own cases; any other value, such as 7 or -1, falls to the
        // non-touch branch.
        when (kind) {
            0 -> detectTapGestures(
                onTap = TapCallback(first as MutableState<*>, second as Function1<*, *>, 1)
            )
            // The text-field block gets this PointerInputScope and runs inside its own
            // coroutineScope.
            1 -> coroutineScope(
                TextFieldPointerBlock(this, first as TextDragObserver, second as TextFieldSelectionManager, null, 0)
            )
            2 -> awaitEachGesture(GestureBlock(first as () -> Unit, second as () -> Unit, null, 2))
            // Here second is passed ahead of first, and first must be a String.
            3 -> awaitEachGesture(l(second as () -> Unit, first as String, null))
            4 -> {
                // The node supplies its dragAndDropSourceHandler, which is invoked with a block
                // built from this scope, the drag node and the node itself.
                val node = first as LegacyDragAndDropSourceNode
                val handler = node.dragAndDropSourceHandler
                val dragNode = second as DragAndDropModifierNode
                handler.invoke(`LegacyDragAndDropSourceNode$1$1`(this, dragNode, node))
            }
            5 -> awaitSelectionGestures(first as MouseSelectionObserver, second as TextDragObserver)
            6 -> awaitEachGesture(GestureBlock(first as SelectionManager, second as SelectionGestureState, null, 6))
            else -> detectNonTouchGestures((first as TransformGestureNode).channel, second as ScrollConfig)
        }
    }
}
