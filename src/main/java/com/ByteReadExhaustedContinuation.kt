/*
 * Suspends to report whether channel is exhausted; channel must be assigned before invoking.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.exhausted

class ByteReadExhaustedContinuation {
    lateinit var channel: ByteReadChannel

    suspend operator fun invoke() = channel.exhausted()
}
