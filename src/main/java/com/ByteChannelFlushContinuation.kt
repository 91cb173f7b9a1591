/*
 * Holds the continuation for a suspending ByteChannel.flush call. The fields keep a saved channel,
 * an int and the state label across a suspension. Each time the call resumes, it records the
 * incoming result and calls flush again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteChannel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ByteChannelFlushContinuation(@JvmField val target: ByteChannel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField var savedChannel: ByteChannel? = null
    @JvmField var savedInt: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the call as a resumption, so flush reads its saved state
        // instead of starting over.
        label = label or Int.MIN_VALUE
        // Re-enters flush with this continuation, which holds the suspended state
        return (target::flush as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
