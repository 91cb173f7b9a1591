/*
 * Wraps a Ktor write channel, forwarding suspending flush and flushAndClose to it.
 */
package com

import io.ktor.utils.io.ByteWriteChannel

abstract class ByteChannelFlushCoroutine(private val channel: ByteWriteChannel) {
    suspend fun flushAndClose() = channel.flushAndClose()

    suspend fun flush() = channel.flush()
}
