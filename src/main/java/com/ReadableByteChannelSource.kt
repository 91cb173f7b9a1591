// Writes straight into kotlinx-io's internal segment API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import kotlinx.io.isEmpty

/**
 * Adapts a ReadableByteChannel to a kotlinx-io RawSource by reading straight into the byte array
 * of the sink's writable tail segment. Each readAtMostTo call reads at most the tail's free space.
 * It then commits the bytes, updates the sink's size and returns the channel's raw count, so -1
 * still signals end of stream. close closes the channel.
 */
class ReadableByteChannelSource(val channel: ReadableByteChannel) : RawSource {
    override fun readAtMostTo(sink: Buffer, byteCount: Long): Long {
        // A zero or negative byteCount returns 0 without touching the channel.
        if (byteCount <= 0L) {
            return 0L
        } else {
            // Clamps to the Int range because ByteBuffer lengths are Int. For example, 5000000000
            // becomes 2147483647, and the tail's free space caps it further.
            val maxCount = Math.min(byteCount, 2147483647L).toInt()
            val tail = sink.writableSegment(1)
            val array = tail.dataAsByteArray(false)
            val limit = tail.limit
            val length = minOf(maxCount, array.size - limit)
            val buffer = ByteBuffer.wrap(array, limit, length)
            val bytesRead = channel.read(buffer)
            // An end-of-stream -1 is counted as zero bytes written but is still returned to the
            // caller.
            val written = Math.max(bytesRead, 0).toInt()

            if (written == 1) {
                val size: Long = TextJoiner.commitWrite(tail, array, written, written, sink)
                sink.sizeMut = size + written
            } else {
                if (written < 0 || written > tail.remainingCapacity) {
                    throw IllegalStateException("Invalid number of bytes written: $written. Should be in 0..${tail.remainingCapacity}"
                        .toString())
                }

                if (written != 0) {
                    val size = TextJoiner.commitWrite(tail, array, written, written, sink)
                    sink.sizeMut = size + written
                } else if (tail.isEmpty()) {
                    sink.recycleTail()
                }
            }

            return bytesRead.toLong()
        }
    }

    override fun close() {
        channel.close()
    }

    override fun toString(): String {
        return "ReadableByteChannelSource($channel)"
    }
}
