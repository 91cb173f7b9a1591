/*
 * Resumes a toByteArray read on a ByteReadChannel: each resumption stores the result, marks the
 * state and re-enters the read with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.util.cio.toByteArray
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes the suspended byte-array read.
 */
class ByteArrayReadContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var channel: Any? = null
    var suspendResult: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        // Only the top bit is set, so the lower bits survive: a state of 1 becomes 0x80000001.
        resumeState = resumeState or Int.MIN_VALUE
        return (ByteReadChannel::toByteArray as (Any?, Any?, Continuation<Any?>) -> Any?)(null, 0, this)
    }
}
