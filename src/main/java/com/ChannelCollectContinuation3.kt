/*
 * Carries the state of BaseFragment.emitAllFromChannel across suspensions. The collector, the
 * channel, its iterator, the current element and the hasNext flag are all kept in these fields.
 * Once the awaited step resumes, invokeSuspend re-enters emitAllFromChannel with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelCollectContinuation3(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var collector: FlowCollector<Any?>? = null
    var channel: ReceiveChannel<Any?>? = null
    var iterator: ChannelIterator<Any?>? = null
    var currentValue: Any? = null
    var hasNext: Boolean = false
    var resultData: Any? = null
    /**
     * OR sets only the top bit and leaves the lower bits untouched, so a state of 1 becomes
     * Int.MIN_VALUE + 1.
     */
    var resultState: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultData = result
        // Flags the continuation as resumed before re-entering the suspend function
        resultState = resultState or Int.MIN_VALUE
        return BaseFragment.emitAllFromChannel(null, null, false, this)
    }
}
