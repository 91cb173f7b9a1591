/*
 * Keeps the progress of AndroidEdgeEffectOverscrollEffect.applyToFling across a suspension: its
 * velocity, last result and label. When resumed, it calls applyToFling again with itself, so the
 * work continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation(
    @JvmField val overscrollEffect: AndroidEdgeEffectOverscrollEffect,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var velocity: Long = 0L
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells applyToFling that it is resuming this frame and not beginning anew.
        this.label = this.label or Int.MIN_VALUE
        return (overscrollEffect::applyToFling as (Any?, Any?, Continuation<Any?>) -> Any?)(0L, null, this)
    }
}
