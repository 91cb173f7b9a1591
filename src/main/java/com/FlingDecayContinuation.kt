/*
 * Holds the suspended state of SnapFlingBehaviorKt's animateDecay between resumptions. The fields
 * savedFloat, animationState and floatRef are slots for values that must outlive a suspension, and
 * label records the step reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation of the decay animation used by snap flinging.
 */
class FlingDecayContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var savedFloat: Float = 0f

    @JvmField
    var animationState: AnimationState<*, *>? = null

    @JvmField
    var floatRef: Ref.FloatRef? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Every argument except this continuation is null or 0.0f, so the resumed call can rely
        // only on the state kept in this object.
        return SnapFlingBehaviorKt.`_access$animateDecay`(null, 0.0f, null, null, null, this)
    }
}
