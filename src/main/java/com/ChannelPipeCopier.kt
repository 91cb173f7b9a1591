/*
 * Copies bytes from one read channel into two write channels at once. Each chunk is written to
 * both outputs. Any failure, whether from reading or writing, closes both outputs with that cause.
 * Both outputs are always flushed and closed at the end.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writePacket

class ChannelPipeCopier(
    private val input: ByteReadChannel,
    private val output: ByteWriteChannel,
    private val outputSmallBuffer: ByteWriteChannel
) {

    suspend fun copy() {
        try {
            // Copying goes on while input stays open and at least one output still accepts writes.
            while (!input.isClosedForRead && (!output.isClosedForWrite || !outputSmallBuffer.isClosedForWrite)) {
                input.readRemaining(4096).use { packet ->
                    try {
                        // peek gives each output the same bytes without consuming the packet, so
                        // the second write still sees the whole chunk.
                        output.writePacket(packet.peek())
                        outputSmallBuffer.writePacket(packet.peek())
                    } catch (cause: Throwable) {
                        // After a write failure, input is cancelled, so the loop condition ends
                        // the copy.
                        input.cancel(cause)
                        output.close(cause)
                        outputSmallBuffer.close(cause)
                    }
                }
            }

            // Rethrowing input's close cause sends the outer catch path to close both outputs with
            // it.
            input.closedCause?.let { throw it }
        } catch (cause1: Throwable) {
            output.close(cause1)
            outputSmallBuffer.close(cause1)
        } finally {
            output.flushAndClose()
            outputSmallBuffer.flushAndClose()
        }

    }

}
