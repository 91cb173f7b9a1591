/*
 * Holds the suspended state of Publisher.collect between suspensions: saved objects, the action,
 * the receive channel, its iterator, four saved ints, the last result and a label word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.reactive.collect

import org.reactivestreams.Publisher

class ChannelCollectContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedAction: ((Any?) -> Unit)? = null
    var savedSecond: Any? = null
    var savedChannel: ReceiveChannel<*>? = null
    var savedThird: Any? = null
    var savedIterator: ChannelIterator<*>? = null
    var savedFirstInt: Int = 0
    var savedSecondInt: Int = 0
    var savedThirdInt: Int = 0
    var savedFourthInt: Int = 0
    var collectResult: Result<Any?> = Result.success(null)
    var collectLabelBits: Int = 0

    /**
     * Records the result and sets the top bit of collectLabelBits, then calls collect again. It
     * passes null for both the publisher and the action and hands over only this continuation with
     * its saved fields.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        collectResult = result
        collectLabelBits = collectLabelBits or Int.MIN_VALUE

        // Resumes the suspended call with this continuation.
        val collect = Publisher<Any?>::collect as
            (Publisher<Any?>?, ((Any?) -> Unit)?, Continuation<Any?>) -> Any?
        return collect(null, null, this)
    }
}
