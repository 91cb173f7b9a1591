/*
 * Holds the suspended state of the channel any() check: two saved slots, the channel being read,
 * the latest result and a label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.any

class ChannelAnyContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    
    var savedFirst: Any? = null
    var channel: ReceiveChannel<*>? = null
    var savedThird: Any? = null
    
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells any() that it is being resumed with this continuation rather than
        // called afresh.
        label = label or Int.MIN_VALUE
        return any(null, this)
    }
}
