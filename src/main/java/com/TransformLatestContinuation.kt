/*
 * Continuation for TransformLatestCollector.emit. On resumption it stores the outcome, sets the
 * sign bit of stateFlags and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

class TransformLatestContinuation(
    @JvmField val owner: TransformLatestCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var data: Any? = null

    @JvmField var job: Job? = null

    @JvmField var result: Any? = null

    @JvmField var value: Any? = null

    @JvmField var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Unlike FlowCollectContinuation3, this stores the outcome in value and leaves the result
        // field as it was.
        this.value = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
