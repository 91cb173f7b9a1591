@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.utils.io.pool.ObjectPool
import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.WebSocketReader
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

// Runs the reader's loop on a pooled buffer; failures are passed on to the reader's frame channel,
// which is closed once reading ends.
suspend fun webSocketReadLoop(pool: ObjectPool<ByteBuffer>, reader: WebSocketReader) {
    // Resource is acquired
    val buffer = pool.borrow()
    try {
        reader.readLoop(buffer)
    } catch (cause: ClosedChannelException) {
        // Ignore
    } catch (cause: CancellationException) {
        reader.g.cancel(cause)
    } catch (cause: IOException) {
        // The IOException is kept as the cause, so g is cancelled without losing the original
        // error.
        reader.g.cancel(CancellationException(cause.toString()).apply { initCause(cause) })
    } catch (cause: FrameTooBigException) {
        // Oversized frames and protocol errors close g with the error rather than cancelling it.
        reader.g.close(cause)
    } catch (cause: ProtocolViolationException) {
        reader.g.close(cause)
    } finally {
        // Resource is released
        pool.recycle(buffer)
        // This also runs after an ignored ClosedChannelException. A close after an earlier cancel
        // or close has no further effect.
        reader.g.close()
    }
}
