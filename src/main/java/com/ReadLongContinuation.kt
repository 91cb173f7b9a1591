/*
 * Suspending step that reads the next eight bytes of a ByteReadChannel as a Long and returns it.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readLong

public class ReadLongContinuation(private val channel: ByteReadChannel) {
    public suspend fun resume(): Long {
        return channel.readLong()
    }
}
