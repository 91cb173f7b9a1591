/*
 * Holds the suspended state of a horizontalDrag call. Saved locals live in the fields, and
 * invokeSuspend stores the resume result, flags label, then re-enters horizontalDrag with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation state of horizontalDrag; resuming calls horizontalDrag again with this state.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class HorizontalDragContinuation2(
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * Resume point within horizontalDrag. Its sign bit is set on each resume.
     */
    var label = 0
    /**
     * This field and the ones down to startTime keep values across a suspension, so the re-entered
     * call can restore them.
     */
    var eventScope: AwaitPointerEventScope? = null
    var orientation: Orientation? = null
    var onDragDelta: Function1<*, *>? = null
    var pointerScope: AwaitPointerEventScope? = null
    var startTime: Ref.LongRef? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in Int.MIN_VALUE sets the sign bit and keeps the lower bits as the resume point.
        this.label = this.label or Int.MIN_VALUE
        // The drag reference runs as a plain function taking this continuation as its last argument.
        val drag: suspend AwaitPointerEventScope.(PointerId, (PointerInputChange) -> Unit) -> Boolean =
            AwaitPointerEventScope::horizontalDrag
        return (drag as (AwaitPointerEventScope?, PointerId, Function1<*, *>?, Continuation<Any?>) -> Any?)(null, PointerId(0L), null, this)
    }
}
