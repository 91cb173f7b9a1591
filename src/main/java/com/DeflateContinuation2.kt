/*
 * Suspends on the channel's b extension and returns its result unchanged.
 */
package com

import io.ktor.util.b
import io.ktor.utils.io.ByteWriteChannel

internal suspend fun DeflateContinuation2(channel: ByteWriteChannel): Any? {
    return (channel).b()
}
