@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelsKt
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Continuation state for a suspending `firstOrNull` on a [ReceiveChannel].
 */
class FirstOrNullContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /** Value held across suspension. */
    var value: Any? = null

    /** Channel being iterated. */
    var channel: ReceiveChannel<*>? = null

    /** Element held across suspension. */
    var element: Any? = null

    /** Iterator for [channel]. */
    var iterator: ChannelIterator<*>? = null

    /** Last result passed to [invokeSuspend]. */
    var result: Any? = null

    /** Index of the next suspension point to resume. */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption; the lower bits keep the suspension index.
        label = this.label or Int.MIN_VALUE
        // Re-enters firstOrNull with this object, so the channel, iterator and element held in the
        // fields above survive between suspensions.
        return ChannelsKt.firstOrNull(null, this)
    }
}
