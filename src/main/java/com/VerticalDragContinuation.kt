/*
 * Resumes verticalDrag after a suspension. invokeSuspend saves the delivered result and marks
 * label, then calls verticalDrag again with this continuation last. The fields keep the drag
 * callback, both pointer scopes, the orientation and a LongRef between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation of [verticalDrag]. */
class VerticalDragContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var onDrag: Function1<*, *>? = null
    @JvmField var scope: AwaitPointerEventScope? = null
    @JvmField var orientation: Orientation? = null
    @JvmField var innerScope: AwaitPointerEventScope? = null
    @JvmField var pointerRef: Ref.LongRef? = null
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The low bits keep the state number under the sign bit, so state 1 becomes Int.MIN_VALUE
        // + 1.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its own state.
        val drag: suspend AwaitPointerEventScope.(PointerId, (PointerInputChange) -> Unit) -> Boolean =
            AwaitPointerEventScope::verticalDrag
        return (drag as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, PointerId(0L), null, this)
    }
}
