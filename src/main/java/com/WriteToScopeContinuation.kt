/*
 * Forwards to ktor's internal writeToScope for this channel, passing the writer scope and the
 * inclusive byte range from start to endInclusive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.util.cio.writeToScope
import io.ktor.utils.io.WriterScope
import java.nio.channels.SeekableByteChannel

suspend fun SeekableByteChannel.WriteToScopeContinuation(scope: WriterScope, start: Long, endInclusive: Long) =
    writeToScope(scope, start, endInclusive)
