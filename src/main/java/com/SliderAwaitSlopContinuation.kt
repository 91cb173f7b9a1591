/*
 * Suspension state object for the slider: on resume it records the result, sets the sign bit of
 * label while keeping its low bits, and re-enters awaitSlop with null, 0L and 0 plus itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.material3.SliderKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Resumes the slider's awaitSlop with this continuation. */
class SliderAwaitSlopContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var floatRef: Ref.FloatRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return SliderKt.`_access$awaitSlop_8vUncbI`(null, 0L, 0, this)
    }
}
