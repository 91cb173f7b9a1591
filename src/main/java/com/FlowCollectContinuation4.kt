/*
 * Keeps the suspension frame for FlowSource.collect. On resume it records the result, sets the
 * sign bit of state and re-enters collect with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation4(
    @JvmField val flow: FlowSource,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    /**
     * value, previous, stateHolder, job and collector keep collect's working values across a
     * suspension, because locals do not survive it.
     */
    @JvmField
    var value: Any? = null

    @JvmField
    var previous: Any? = null

    @JvmField
    var stateHolder: StateHolder? = null

    @JvmField
    var job: Job? = null

    @JvmField
    var collector: FlowCollector<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.state = this.state or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
