/*
 * Copies all bytes from a source read channel into a writer's channel through one pooled buffer.
 * After each chunk it reports the running byte total and the optional content length to a progress
 * listener.
 */
package com

import io.ktor.client.content.ProgressListener
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.close
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.pool.useInstance
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully

class ByteChannelCopier(
    private val channel: ByteReadChannel,
    private val progressListener: ProgressListener,
    private val contentLength: Long?
) {
    suspend fun copy(writer: WriterScope) {
        ByteArrayPool.useInstance {
            var bytesWritten = 0L
            while (!channel.isClosedForRead) {
                // Only positive counts are written and counted, so a read that yields nothing adds
                // no progress and the loop simply polls again.
                val count = channel.readAvailable(it)
                if (count > 0) {
                    writer.channel.writeFully(it, 0, count)
                    bytesWritten += count
                    progressListener.onProgress(bytesWritten, contentLength)
                }
            }

            val cause = this.channel.closedCause
            // The destination is closed with the source's cause, which is null on a normal end, so
            // a reader of the copy sees the same failure.
            writer.channel.close(cause)

            // An empty body that closed normally still reports its progress once
            if (cause == null && bytesWritten == 0L) {
                progressListener.onProgress(bytesWritten, contentLength)
            }
        }
    }
}
