/*
 * Suspended state of EmittingCollector.emit. Each resumption stores the result and sets label's
 * sign bit while the lower bits keep the step. It then calls emit on the same collector with a
 * null value and this object, whose savedValue and savedState slots outlive the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [EmittingCollector.emit].
 */
class FlowEmitContinuation(
    @JvmField val collector: EmittingCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var savedValue: Any? = null

    @JvmField
    var savedState: Any? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
