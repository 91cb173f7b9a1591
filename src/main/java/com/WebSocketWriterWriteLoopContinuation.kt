/*
 * Suspends on the writer's writeLoop, passing null, until that call returns.
 */
package com

import io.ktor.websocket.WebSocketWriter

class WebSocketWriterWriteLoopContinuation(
    private val writer: WebSocketWriter
) {
    suspend fun run() {
        writer.writeLoop(null)
    }
}
