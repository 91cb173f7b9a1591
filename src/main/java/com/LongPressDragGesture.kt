/*
 * Runs as a suspendable coroutine body in one of two modes picked by the constructor. In mode 0 it
 * waits for a pointer down, then for a long press, reports the press position, follows the drag
 * and ends with the release or cancel callback. In mode 1 it walks a sequence and yields each
 * running reduction to a SequenceScope. The shared fields hold each mode's captured values and,
 * across suspensions, its resume point and working values. create copies them into a fresh
 * instance for each run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.gestures.TapGestureDetectorKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function0
import java.util.concurrent.CancellationException

/**
 * Restricted suspend lambda shared by two call sites: mode 0 runs a long-press-then-drag
 * pointer gesture, mode 1 yields the running reduction of a sequence.
 */
class LongPressDragGesture : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {
    // Mode 0: the pointer scope; mode 1: the running accumulator.
    @JvmField
    var current: Any? = null

    /**
     * Resume point. It is 0 before the first step. In mode 0 it is 1, 2 or 3 after awaiting the
     * down, the long press or the drag. In mode 1 it is 1 after the first yield and 2 after later
     * ones.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed by the constructor that was used. Every method branches on it, and any value other
     * than 0 is handled as mode 1.
     */
    @JvmField
    val mode: Int

    // Mode 0: the long-press callback; mode 1: the source iterator.
    @JvmField
    var pressOrIterator: Any? = null

    // Mode 0: the drag-end callback; mode 1: the sequence scope.
    @JvmField
    var releaseOrScope: Any? = null

    // Mode 0: the cancel callback; mode 1: the source sequence.
    @JvmField
    val cancelOrSequence: Any?

    // Mode 0: the drag callback; mode 1: the reduce operation.
    @JvmField
    val dragOrOperation: Function2<Any?, Any?, Any?>

    /**
     * Mode 0 setup. Arity 2 matches invoke's call shape of a scope plus a continuation.
     */
    constructor(
        continuation: Continuation<Any?>?,
        onRelease: Function0<*>,
        onCancel: Function0<*>,
        onPress: Function1<*, *>,
        onDrag: Function2<Any?, Any?, Any?>
    ) : super(2, continuation) {
        mode = 0
        pressOrIterator = onPress
        releaseOrScope = onRelease
        cancelOrSequence = onCancel
        dragOrOperation = onDrag
    }

    /**
     * Mode 1 setup. The iterator and scope fields stay unset until create and the first step fill
     * them.
     */
    constructor(
        sequence: Sequence<Any?>,
        operation: Function2<Any?, Any?, Any?>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        mode = 1
        cancelOrSequence = sequence
        dragOrOperation = operation
    }

    /**
     * Builds a new instance with the same captured values and the given completion, then stores
     * the receiver. Mode 0 puts the pointer scope in current, and mode 1 puts the SequenceScope in
     * releaseOrScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode) {
            0 -> {
                val onPress = pressOrIterator as Function1<*, *>
                val gesture = LongPressDragGesture(
                    completion as Continuation<Any?>,
                    releaseOrScope as Function0<*>,
                    cancelOrSequence as Function0<*>,
                    onPress,
                    dragOrOperation
                )
                gesture.current = value
                return gesture
            }
            else -> {
                val gesture = LongPressDragGesture(
                    cancelOrSequence as Sequence<Any?>,
                    dragOrOperation,
                    completion as Continuation<Any?>
                )
                gesture.releaseOrScope = value
                return gesture
            }
        }
    }

    /**
     * Starts each call on a fresh instance so it keeps its own label and saved values, then drives
     * it with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> return (create(p1 as AwaitPointerEventScope, p2 as Continuation<*>) as LongPressDragGesture)
                .invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as SequenceScope<*>, p2 as Continuation<*>) as LongPressDragGesture)
                .invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val onCancel = cancelOrSequence as Function0<*>
                val suspended = COROUTINE_SUSPENDED
                val scope: AwaitPointerEventScope
                // On the first entry, a failed result is rethrown before the try block, so
                // onCancel does not run for it.
                if (label == 0) {
                    result.getOrThrow()
                    scope = current as AwaitPointerEventScope
                } else {
                    if (label != 1 && label != 2 && label != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = current as AwaitPointerEventScope
                }
                try {
                    var value: Any?
                    if (label != 0) {
                        // On resume, value is the outcome of the step that suspended. A failure is
                        // rethrown here, inside the try block, so a cancellation still reaches
                        // onCancel.
                        value = result.getOrThrow()
                    } else {
                        current = scope
                        label = 1
                        // The scope and label 1 are saved before the call, so a suspension here
                        // resumes at the long-press step.
                        value = TapGestureDetectorKt.`awaitFirstDown$default`(scope, false, null, this, 2, null)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    if (label == 1) {
                        val pointerId = (value as PointerInputChange).getId_J3iCeTQ()
                        current = scope
                        label = 2
                        // Returns a change on a long press or null otherwise, and the next block
                        // checks for null.
                        value = DragGestureDetectorKt.awaitLongPressOrCancellation_rnUCldI(scope, pointerId, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    if (label == 2) {
                        // No long press: the gesture ends without a callback.
                        val change = value as PointerInputChange? ?: return Unit
                        (pressOrIterator as Function1<Any?, Any?>).invoke(Offset.box_impl(change.getPosition_F1C5BW0()))
                        val pointerId = change.getId_J3iCeTQ()
                        val onDrag = dragOrOperation
                        val dragHandler = DragChangeCallback(4, onDrag)
                        current = scope
                        label = 3
                        // Label 3 is saved first. drag's Boolean result, whether read here or on
                        // resume, chooses between release and cancel below.
                        value = DragGestureDetectorKt.drag_jO51t88(scope, pointerId, dragHandler, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    if (value as Boolean) {
                        // After a completed drag, every pointer in the current event that has just
                        // gone up is consumed before onRelease runs.
                        val changes = scope.currentEvent.changes
                        val size = changes.size
                        for (i in 0 until size) {
                            val pointer = changes[i]
                            if (pointer.changedToUp()) {
                                pointer.consume()
                            }
                        }
                        (releaseOrScope as Function0<*>).invoke()
                    } else {
                        // A drag that returns false ends with onCancel instead of onRelease.
                        onCancel.invoke()
                    }
                } catch (cancellation: CancellationException) {
                    // A cancellation during any await also triggers onCancel. The exception is
                    // then rethrown unchanged, so the coroutine still stops.
                    onCancel.invoke()
                    throw cancellation
                }
                return Unit
            }
            else -> {
                val sequenceScope = releaseOrScope as SequenceScope<Any?>
                val suspended = COROUTINE_SUSPENDED
                var accumulator: Any?
                val iterator: Iterator<Any?>
                // Resuming after a yield restores the accumulator and iterator from the fields,
                // and only then rethrows a failed result.
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    accumulator = current
                    iterator = pressOrIterator as Iterator<Any?>
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    iterator = (cancelOrSequence as Sequence<Any?>).iterator()
                    // An empty sequence yields nothing and ends at once.
                    if (!iterator.hasNext()) {
                        return Unit
                    }
                    // The first element is yielded unchanged and seeds the accumulator.
                    accumulator = iterator.next()
                    // The scope, iterator and accumulator are written to fields before each yield,
                    // because only fields survive the suspension.
                    releaseOrScope = sequenceScope
                    pressOrIterator = iterator
                    current = accumulator
                    label = 1
                    if (sequenceScope.yield(accumulator, this) === suspended) {
                        return suspended
                    }
                }
                while (iterator.hasNext()) {
                    // Each further element is folded in and the new total is yielded. For 1, 2, 3
                    // with addition, the yields are 1, 3 and 6.
                    accumulator = dragOrOperation.invoke(accumulator, iterator.next())
                    releaseOrScope = sequenceScope
                    pressOrIterator = iterator
                    current = accumulator
                    label = 2
                    if (sequenceScope.yield(accumulator, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
