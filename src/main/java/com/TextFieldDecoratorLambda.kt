/*
 * Handles the event callbacks of a text field decorator node: invoke casts its argument to what
 * the chosen case expects and updates the node's text and selection state. Focus loss commits the
 * pending composition as a user edit and collapses the selection. The drag cases emit hover
 * interactions and notify the receive-content listener, and key commands run in the node's
 * coroutine scope. Every case returns Unit except case 7, which returns whether the layout result
 * was added, or false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.fromWindowToDecoration
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import kotlinx.coroutines.launch

/**
 * Callbacks of a [TextFieldDecoratorModifierNode], selected by [caseIndex]:
 * focus changes, drag and drop events, cursor dragging, key commands,
 * layout result collection and touch mode updates.
 */
class TextFieldDecoratorLambda(
    val node: TextFieldDecoratorModifierNode,
    val caseIndex: Int,
) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val node = this.node

        return when (caseIndex) {
            0 -> {
                val gainedFocus: Boolean = p1 as Boolean
                val s: Boolean = node.u && !node.v
                // p1 is true on focus gain: outside Touch input mode the selection state leaves
                // touch mode, then node.k(false) runs only if s was true before.
                if (gainedFocus) {
                    if (
                        node.currentValueOf(androidx.compose.ui.platform.LocalInputModeManager).inputMode !=
                        androidx.compose.ui.input.InputMode.Touch
                    ) {
                        node.s.setInTouchMode(false)
                    }

                    if (s) {
                        node.k(false)
                    }
                } else {
                    // On focus loss, after node.f(), tracked changes are cleared, the composing
                    // region of the main buffer is committed, and the buffer is handed to the
                    // transformed state.
                    node.f()
                    val transformedState: androidx.compose.foundation.text.input.internal.TransformedTextFieldState = node.q
                    val textFieldState: androidx.compose.foundation.text.input.TextFieldState = transformedState.a
                    val textFieldTransformation: androidx.compose.foundation.text.input.InputTransformation? = transformedState.b
                    val textFieldEditUndoBehavior: androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior = androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior.MergeIfPossible
                    val internalTracker = textFieldState.mainBuffer.changeTracker
                    internalTracker.clearChanges()
                    val internalMain: androidx.compose.foundation.text.input.TextFieldBuffer = textFieldState.mainBuffer
                    internalMain.commitComposition()
                    transformedState.a(internalMain)
                    // The commit goes through the transformed state's input transformation with
                    // MergeIfPossible undo behaviour, so it can merge with the previous undo
                    // entry, and it is then marked as a user commit.
                    textFieldState.commitEditAsUser(textFieldTransformation, true, textFieldEditUndoBehavior)
                    textFieldState.setUserCommit(true)
                    // Collapsing to the max end turns a selection of 2..5 into a cursor at 5.
                    node.q.collapseSelectionToMax()
                }
                // Both branches end by observing reads through TextFieldDecoratorAction case 3.
                node.observeReads(TextFieldDecoratorAction(node, 3))
                Unit
            }

            1 -> {
                val transferData: androidx.compose.ui.draganddrop.DragAndDropEvent = p1 as androidx.compose.ui.draganddrop.DragAndDropEvent
                val receiveContentConfiguration: androidx.compose.foundation.content.internal.ReceiveContentConfiguration? = node.getReceiveContentConfiguration()
                // Case 1 asks for drop permission only when a receive-content configuration
                // exists.
                if (receiveContentConfiguration != null) {
                    node.dragAndDropRequestPermission(transferData)
                }
                Unit
            }

            2 -> {
                val transferData: androidx.compose.ui.draganddrop.DragAndDropEvent = p1 as androidx.compose.ui.draganddrop.DragAndDropEvent
                val dragAndDropHover = androidx.compose.foundation.text.input.internal.DragAndDropHoverInteraction.Enter()
                // Case 2, drag enter, emits a new Enter hover interaction and also stores it on
                // the node before notifying the listener.
                node.z.tryEmit(dragAndDropHover)
                node.E = dragAndDropHover
                val contentReceiver: androidx.compose.foundation.content.internal.ReceiveContentConfiguration? = node.getReceiveContentConfiguration()
                if (contentReceiver != null) {
                    val receiveContentListener: androidx.compose.foundation.content.ReceiveContentListener? = contentReceiver.receiveContentListener
                    if (receiveContentListener != null) {
                        receiveContentListener.onDragEnter()
                    }
                }
                Unit
            }

            3 -> {
                val it: androidx.compose.ui.geometry.Offset = p1 as androidx.compose.ui.geometry.Offset
                // Case 3 converts the window offset into decoration coordinates and then into a
                // character offset; a negative offset leaves the selection alone, while offset 7
                // gives a collapsed cursor at 7.
                val offsetInDecoration: androidx.compose.ui.geometry.Offset = node.r.fromWindowToDecoration(it)
                val textOffset: Int = node.r.getOffsetForPosition(offsetInDecoration)
                if (textOffset >= 0) {
                    node.q.selectCharsIn(androidx.compose.ui.text.TextRange(textOffset))
                }

                // Cursor handle dragging is updated even when the selection did not move.
                node.s.updateHandleDragging(androidx.compose.foundation.text.Handle.Cursor, offsetInDecoration)
                Unit
            }

            4 -> {
                val transferData: androidx.compose.ui.draganddrop.DragAndDropEvent = p1 as androidx.compose.ui.draganddrop.DragAndDropEvent
                // Case 4, drag exit, runs node.g(), clears handle dragging and calls onDragExit if
                // a listener exists.
                node.g()
                node.s.clearHandleDragging()
                val contentConfiguration: androidx.compose.foundation.content.internal.ReceiveContentConfiguration? = node.getReceiveContentConfiguration()
                if (contentConfiguration != null) {
                    val receiveContentListener: androidx.compose.foundation.content.ReceiveContentListener? = contentConfiguration.receiveContentListener
                    if (receiveContentListener != null) {
                        receiveContentListener.onDragExit()
                    }
                }
                Unit
            }

            5 -> {
                val transferData: androidx.compose.ui.draganddrop.DragAndDropEvent = p1 as androidx.compose.ui.draganddrop.DragAndDropEvent
                // Case 5 ignores the event and runs only node.g().
                node.g()
                Unit
            }

            6 -> {
                val keyCommand: androidx.compose.foundation.text.KeyCommand = p1 as androidx.compose.foundation.text.KeyCommand
                // UNDISPATCHED start runs the key command's block on the current thread until it
                // first suspends, so the command starts before invoke returns.
                node.coroutineScope.launch(`start` = kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block = IndexedSuspendLambda(keyCommand, node, null, 29))
                Unit
            }

            7 -> {
                val list: MutableList<Any?> = p1 as MutableList<Any?>
                val textLayoutResult = node.r.layoutResult
                // Case 7 appends the current layout result to the caller's list; with no layout,
                // nothing is added and the result is false.
                if (textLayoutResult != null) {
                    list.add(textLayoutResult)
                } else {
                    false
                }
            }

            else -> {
                val inTouchMode: Boolean = p1 as Boolean
                // Every index above 7 copies the touch-mode flag to the selection state.
                node.textFieldSelectionState.setInTouchMode(inTouchMode)
                Unit
            }
        }
    }
}
