/*
 * Holds the suspended state of a ByteReadChannel read so the read can resume where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteReadChannelOperations_jvmKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the ByteReadChannel read coroutine.
class ByteReadContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var channel: ByteReadChannel? = null
    var block: ((Any?) -> Any?)? = null
    var offset: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption, so read reuses this frame and its
        // saved fields.
        label = label or Int.MIN_VALUE
        return ByteReadChannelOperations_jvmKt.read(null, 0, null, this)
    }
}
