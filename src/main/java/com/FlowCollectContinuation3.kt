/*
 * Holds the suspended state of JobReplacingCollector.emit. On resumption, invokeSuspend saves the
 * outcome in result, sets the sign bit of stateFlags and calls emit again with a null value and
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

class FlowCollectContinuation3(
    @JvmField val owner: JobReplacingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * The fields are public so code outside this class can keep its state across a suspension.
     */
    @JvmField var data: Any? = null

    @JvmField var job: Job? = null

    @JvmField var result: Any? = null

    @JvmField var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE keeps the low bits, so 2 becomes 0x80000002.
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
