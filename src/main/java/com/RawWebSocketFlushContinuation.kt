/*
 * Preserves the suspended state of RawWebSocketCommon.flush, such as the frame, buffer and index
 * in progress, and resumes flush from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.websocket.RawWebSocketCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the RawWebSocketCommon flush coroutine.
class RawWebSocketFlushContinuation(val socket: RawWebSocketCommon, continuation: Continuation<Any?>) :
    ContinuationImpl(continuation) {
    var flushState: FlushState? = null
    var savedFrame: Any? = null
    var savedBuffer: Any? = null
    var savedIndex: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this as a resumption, so flush picks up at label with these saved
        // fields.
        label = label or Int.MIN_VALUE
        return socket.flush(this)
    }
}
