/*
 * Suspends until the byte channel is closed, then returns everything that remained in it.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining

suspend fun ReadRemainingContinuation2(channel: ByteReadChannel) =
    channel.readRemaining()
