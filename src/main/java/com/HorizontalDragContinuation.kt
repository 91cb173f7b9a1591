/*
 * Keeps the suspended state of awaitHorizontalDragOrCancellation. The scope field and a LongRef
 * for the pointer id carry values across suspensions. invokeSuspend records the incoming result,
 * flags the resumption and re-enters that extension with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import androidx.compose.foundation.gestures.awaitHorizontalDragOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class HorizontalDragContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Both fields start null and hold values that must outlive a suspension.
     */
    var scope: AwaitPointerEventScope? = null
    var pointerRef: Ref.LongRef? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this as a resumption, while the state number stays in the lower bits.
        label = label or Int.MIN_VALUE
        // Re-enters the suspending call, which resumes from the state saved in this continuation
        return (AwaitPointerEventScope::awaitHorizontalDragOrCancellation
                as (AwaitPointerEventScope?, PointerId, Continuation<Any?>) -> Any?)(null, PointerId(0L), this)
    }
}
