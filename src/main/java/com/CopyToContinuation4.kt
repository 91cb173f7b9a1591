/*
 * Copies a ByteReadChannel into a ByteWriteChannel by delegating to copyTo and returns the number
 * of bytes copied.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

public suspend fun ByteReadChannel.copyToContinuation(
    channel: ByteWriteChannel
): Long {
    return copyTo(channel)
}
