/*
 * Suspend helpers for pointer input and sequences: tapOnPosition reports where a press lands and
 * can run a callback after that pointer lifts, selectionGesture routes a press to mouse or touch
 * text selection, and yieldAllOrFallback yields a fallback sequence only when the source is empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition
import androidx.compose.foundation.text.selection.ClicksCounter
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.awaitDown
import androidx.compose.foundation.text.selection.isMouseOrTouchPad
import androidx.compose.foundation.text.selection.mouseSelection
import androidx.compose.foundation.text.selection.touchSelectionFirstPress
import androidx.compose.foundation.text.selection.touchSelectionSubsequentPress
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isPrimaryPressed

suspend fun AwaitPointerEventScope.tapOnPosition(
    source: TapOnPosition,
    callback: (() -> Unit)?
) {
    // requireUnconsumed = false lets a press that another handler already consumed still be
    // reported.
    val down = awaitFirstDown(requireUnconsumed = false)
    source.onEvent(down.position)
    if (callback == null) {
        return
    }
    // Wait until the pointer that went down is no longer pressed.
    do {
        // The loop also ends when an event carries no change for the down pointer, not only when
        // that pointer is released.
        val event = awaitPointerEvent()
    } while (event.changes.any { changedPointer -> changedPointer.id == down.id && changedPointer.pressed })
    callback()
}

suspend fun AwaitPointerEventScope.selectionGesture(
    counter: ClicksCounter,
    observer: MouseSelectionObserver,
    dragObserver: TextDragObserver
) {
    val down = awaitDown()
    counter.update(down)
    val isMouseOrTouchPad = down.isMouseOrTouchPad()
    // A mouse or touchpad press without the primary button, or with a consumed change, starts no
    // selection at all.
    if (isMouseOrTouchPad && down.buttons.isPrimaryPressed && down.changes.none { it.isConsumed }) {
        mouseSelection(observer, counter, down)
    } else if (!isMouseOrTouchPad) {
        if (counter.clicks == 1) {
            touchSelectionFirstPress(dragObserver, down)
        } else {
            touchSelectionSubsequentPress(dragObserver, down, counter.clicks)
        }
    }
}

suspend fun <T> SequenceScope<T>.yieldAllOrFallback(
    source: Sequence<T>,
    fallback: () -> Sequence<T>
) {
    val iterator = source.iterator()
    // The same iterator is yielded after the check, so the source is iterated once and no element
    // is lost; fallback is called only when that first hasNext is false.
    if (iterator.hasNext()) {
        yieldAll(iterator)
    } else {
        yieldAll(fallback())
    }
}
