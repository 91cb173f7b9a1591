/*
 * Keeps the saved locals, last resumed value and resume point of a suspended broadcast channel
 * send, in public fields that send reads and writes across suspensions; resuming re-enters send
 * with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.BroadcastChannelImpl

internal class BroadcastChannelSendContinuation(@JvmField public val channel: BroadcastChannelImpl<Any?>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField public var `L$0`: Any? = null
    @JvmField public var `L$1`: Any? = null
    @JvmField public var `L$2`: Any? = null
    @JvmField public var `L$3`: Iterator<*>? = null
    @JvmField public var `L$4`: Any? = null
    @JvmField public var `L$5`: Any? = null
    @JvmField public var `I$0`: Int = 0
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this call as a resumption, so send continues from the stored
        // label instead of starting a new state machine.
        label = label or Int.MIN_VALUE
        // Re-enters send with this continuation as its state machine
        return (BroadcastChannelImpl<Any?>::send as (BroadcastChannelImpl<Any?>, Any?, Continuation<Any?>) -> Any?)(channel, null, this)
    }
}
