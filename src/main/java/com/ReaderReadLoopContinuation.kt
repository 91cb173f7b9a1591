/*
 * Re-enters WebSocketReader.readLoop: each invokeSuspend stores the delivered result and calls
 * readLoop again with a null continuation.
 */
package com

import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.WebSocketReader

import java.nio.ByteBuffer

class ReaderReadLoopContinuation(
    val webSocketReaderWebSocketReader: WebSocketReader,
) {
    var frameBuffer: ByteBuffer? = null
    var result: Any? = null
    var label: Int = 0

    @Throws(FrameTooBigException::class, ProtocolViolationException::class)
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR sets the sign bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return webSocketReaderWebSocketReader.readLoop(null)
    }
}
