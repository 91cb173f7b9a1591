/*
 * Holds the suspended state of SharedFlowImpl.e, with fields for a flow, collector, slot, job and
 * value, and calls it again when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.SharedFlowSlot

// Continuation of the SharedFlowImpl.e coroutine.
class SharedFlowCollectContinuation(val sharedFlow: SharedFlowImpl<*>, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var savedFlow: SharedFlowImpl<*>? = null
    var collector: FlowCollector<*>? = null
    var slot: SharedFlowSlot? = null
    var job: Job? = null
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // After the sign bit marks a resumption, the call gets this frame and continues from label
        // using the saved fields.
        return SharedFlowImpl.e(sharedFlow, null, this)
    }
}
