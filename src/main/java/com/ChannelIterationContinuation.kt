/*
 * Keeps the locals of ChannelUtils.forEachReceived across suspension. invokeSuspend stores the
 * incoming result, marks the label and calls forEachReceived with null for both ordinary
 * arguments, so everything it needs to continue must come from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

// Suspension state of ChannelUtils.forEachReceived.
class ChannelIterationContinuation(
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Function1<*, *>? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: ReceiveChannel<*>? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var `L$5`: ChannelIterator<*>? = null
    @JvmField var `I$0`: Int = 0
    @JvmField var `I$1`: Int = 0
    @JvmField var `I$2`: Int = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets only the sign bit, so whatever the low 31 bits of label
        // held is kept.
        label = label or Int.MIN_VALUE
        return ChannelUtils.forEachReceived(null, null, this)
    }
}
