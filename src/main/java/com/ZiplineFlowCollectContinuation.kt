/*
 * Keeps the progress of the collect call on the Zipline flow service while it is suspended. The
 * collector field holds the FlowZiplineCollector so it is still available after resuming, and
 * continuationState records the resume point. On resumption, invokeSuspend saves the outcome in
 * rawResult and calls collect again with this object and a null first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import app.cash.zipline.internal.bridge.`FlowSerializer$toZiplineService$1`
import app.cash.zipline.internal.bridge.FlowZiplineCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ZiplineFlowCollectContinuation(
    private val owner: `FlowSerializer$toZiplineService$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var collector: FlowZiplineCollector? = null
    var rawResult: Result<Any?> = Result.success(null)
    var continuationState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        rawResult = result
        // The sign bit is ORed in, so the lower bits still hold the saved resume point.
        continuationState = continuationState or Integer.MIN_VALUE
        // Re-enters collect with this continuation so it resumes from the saved state
        return (owner::collect as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
