/*
 * Continuation for InsetsAnimationState.animate. The time, float and FloatRef fields give that
 * call room to carry values across a suspension. On resume it stores the whole Result, sets the
 * sign bit of label and calls animate with zeroed arguments and itself, so execution continues
 * from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class TimedFloatContinuation(
    @JvmField val owner: InsetsAnimationState,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var timeMillis: Long = 0
    @JvmField var value: Float = 0F
    @JvmField var valueRef: Ref.FloatRef? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.animate(0L, 0.0f, false, this)
    }
}
