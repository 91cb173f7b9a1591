/*
 * Holds the local state of animateWithTarget while it is suspended, so the animation can resume
 * with the same values. invokeSuspend stores the awaited result, marks stateFlags, and enters
 * animateWithTarget again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.snapping.animateWithTarget

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Referenced class: androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
class SnapFlingContinuation3(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Both velocities are kept here so they survive a suspension.
     */
    @JvmField
    var startVelocity: Float = 0f

    @JvmField
    var targetVelocity: Float = 0f

    @JvmField
    var animationState: AnimationState<*, *>? = null

    /**
     * A FloatRef, so the value it holds can change between frames and the change is seen on
     * resumption.
     */
    @JvmField
    var previousValue: Ref.FloatRef? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resumption and keeps the resume point in the lower bits.
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        // Calls the suspend function with this object as its continuation
        return (::animateWithTarget as (Any?, Float, Float, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
            null,
            0f,
            0f,
            null,
            null,
            null,
            this,
        )
    }
}
