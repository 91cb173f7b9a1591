/*
 * Holds the suspended state of the top-level lottieComposition function. On resumption it stores
 * the result, flags label and calls lottieComposition again with six null arguments and itself as
 * continuation. The saved fields are never read or written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.airbnb.lottie.compose.lottieComposition

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LottieCompositionContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var saved0: Any? = null

    @JvmField
    var saved1: String? = null

    @JvmField
    var saved2: String? = null

    @JvmField
    var saved3: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Keeps the low bits of the resume point and sets the top bit, so label 1 becomes
        // 0x80000001 (-2147483647).
        label = label or Int.MIN_VALUE
        // Re-enters the suspending function with this continuation so it resumes at the saved label.
        return (::lottieComposition as (Any?, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
            null, null, null, null, null, null, this
        )
    }
}
