/*
 * Flushes the channel taken from sink.a, first rethrowing any close cause it holds. Mode 0 also
 * closes the channel, and any other mode only flushes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.utils.io.ByteWriteChannelSink
import io.ktor.utils.io.rethrowCloseCauseIfNeeded

internal class SinkFlushLambda(
    private val mode: Int,
    private val sink: ByteWriteChannelSink
) {
    suspend fun invoke() {
        return sink.a.let { channel ->
            channel.rethrowCloseCauseIfNeeded()
            when (mode) {
                0 -> channel.flushAndClose()
                else -> channel.flush()
            }
        }
    }
}
