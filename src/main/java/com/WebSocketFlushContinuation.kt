/*
 * Holds a suspended WebSocketWriter flush. The frame, buffer and offset fields stay here between
 * suspensions, and on resumption the continuation hands itself back to flush.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.websocket.WebSocketWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for `WebSocketWriter.flush`.
class WebSocketFlushContinuation(
    val writer: WebSocketWriter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var flushState: FlushFrameState? = null
    var frame: Any? = null
    var buffer: Any? = null
    var bufferOffset: Int = 0

    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    /**
     * The outcome must be stored before flush is re-entered, because flush receives only the
     * writer and this object.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = resultFlags or 0x80000000.toInt()
        // Passes this continuation straight to flush so it resumes from the saved state.
        return (WebSocketWriter::flush as (WebSocketWriter, Continuation<Any?>) -> Any?)(writer, this)
    }
}
