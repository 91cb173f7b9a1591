/*
 * Holds an AnchoredDraggableState.animateToWithDecay call's locals and resume point while it is
 * suspended. On resumption it stores the outcome and calls that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateToWithDecay
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Saved state of a suspended animateToWithDecay call.
class AnimateToWithDecayContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * Float and FloatRef slots that carry the call's values across the suspension.
     */
    @JvmField var spilledFloat: Float = 0f
    @JvmField var spilledRef: Ref.FloatRef? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells the re-entered call that this object is a resume in progress,
        // not a fresh caller's continuation.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call, which resumes from the state kept in this continuation.
        val reentry = AnchoredDraggableState<Any?>::animateToWithDecay as
            (Any?, Any?, Float, Any?, Any?, Continuation<Any?>) -> Any?
        return reentry(null, null, 0.0f, null, null, this)
    }
}
