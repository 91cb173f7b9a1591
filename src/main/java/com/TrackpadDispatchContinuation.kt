/*
 * Holds the suspended state of TrackpadScrollingLogic.dispatchTrackpadScroll, storing only label
 * and result, and re-enters it on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.TrackpadScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the TrackpadScrollingLogic dispatchTrackpadScroll coroutine.
class TrackpadDispatchContinuation(val logic: TrackpadScrollingLogic, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // With the sign bit set, dispatchTrackpadScroll reuses this frame and continues from
        // label. The cast allows passing this frame as the continuation argument.
        return (logic::dispatchTrackpadScroll as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
