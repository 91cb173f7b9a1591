@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readDouble
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * @param completion A Continuation object that will be invoked to resume execution of the
 * currently suspended coroutine.
 */
class ReadDoubleContinuation(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    /**
     * The channel is kept across the suspension. readDouble is re-entered with a null receiver and
     * reads the channel back from this field.
     */
    var channel: ByteReadChannel? = null
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resume, so the call continues from its saved label.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is kept in this continuation.
        @Suppress("UNCHECKED_CAST")
        return (ByteReadChannel::readDouble as (ByteReadChannel?, Continuation<Any?>) -> Any?)(null, this)
    }
}
