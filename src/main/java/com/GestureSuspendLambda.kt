/*
 * Suspend helpers for gesture and sequence code. dragGesture and tapGesture are thin wrappers that
 * start Compose's drag and tap processing from pointer input. scan emits a running fold into a
 * sequence builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.processDragGesture
import androidx.compose.foundation.gestures.processTapGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.CoroutineScope

suspend fun AwaitPointerEventScope.dragGesture(
    startDragImmediately: () -> Boolean,
    orientation: Orientation?,
    onDragStart: (PointerInputChange, PointerInputChange, Offset) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragCancel: () -> Unit,
    onDragEnd: (PointerInputChange) -> Unit
) {
    // Waits in the Initial pass, before descendants see the event, and accepts a down even if it
    // is already consumed.
    val originalDownEvent = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    // The first down is handed on as the gesture's start, and all further drag tracking happens
    // inside processDragGesture.
    processDragGesture(
        originalDownEvent,
        startDragImmediately,
        orientation,
        onDragStart,
        onDrag,
        onDragCancel,
        onDragEnd
    )
}

suspend fun <T, R> SequenceScope<R>.scan(
    seed: R,
    items: Sequence<T>,
    operation: (R, T) -> R
) {
    // The seed is emitted first, so the output has one more element than items, and an empty items
    // sequence yields only the seed.
    yield(seed)
    var accumulator = seed
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        // Example: seed 0, items 1, 2, 3 and addition yield 0, 1, 3, 6.
        accumulator = operation(accumulator, iterator.next())
        yield(accumulator)
    }
}


suspend fun AwaitPointerEventScope.tapGesture(
    coroutineScope: CoroutineScope,
    pressScope: PressGestureScopeImpl,
    onTap: ((Offset) -> Unit)?,
    onDoubleTap: ((Offset) -> Unit)?,
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onLongPress: ((Offset) -> Unit)?
) {
    // The pointer scope, coroutine scope, press scope and every callback are passed straight to
    // processTapGesture.
    processTapGesture(coroutineScope, pressScope, onTap, onDoubleTap, onPress, onLongPress)
}
