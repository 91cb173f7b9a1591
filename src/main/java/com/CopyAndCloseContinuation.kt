/*
 * Suspends while copying this read channel into the given write channel through copyAndClose.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose

suspend fun ByteReadChannel.copyAndCloseContinuation(channel: ByteWriteChannel) {
    copyAndClose(channel)
}
