/*
 * Keeps the state of a suspended snapToInteraction call on an ElevationAnimator so it can resume.
 * result receives the value the resumption delivers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// kotlin.coroutines.Continuation<java.lang.Object>
class SnapToInteractionContinuation(@JvmField val owner: ElevationAnimator, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Flags label with its sign bit and re-enters snapToInteraction on the owner with this
     * continuation as its only argument.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (owner::snapToInteraction as (Continuation<Any?>) -> Any?)(this)
    }
}
