/*
 * Holds the suspended state of ConstraintTrackingWorker's setup-and-run work. On each resumption,
 * invokeSuspend records the result, flags label and calls that work again with this object, which
 * also carries the worker and a delegateWorker slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the constraint tracking work run by [ConstraintTrackingWorker].
 */
class ConstraintWorkContinuation(
    @JvmField val worker: ConstraintTrackingWorker,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var delegateWorker: ListenableWorker? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set, so a label of 1 becomes Int.MIN_VALUE + 1 and the step in the
        // lower bits stays readable.
        label = label or Int.MIN_VALUE
        return ConstraintTrackingWorker.`_access$setupAndRunConstraintTrackingWork`(worker, this)
    }
}
