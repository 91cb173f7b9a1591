/*
 * When invoked, reads one UTF-8 line from channel into out and returns readUTF8LineTo's Boolean,
 * and EOFException propagates.
 */
package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readUTF8LineTo
import java.io.EOFException

class ReadUtf8LineContinuation(
    val channel: ByteReadChannel,
    val out: Appendable
) : suspend () -> Boolean {

    @Throws(EOFException::class)
    override suspend operator fun invoke(): Boolean =
        channel.readUTF8LineTo(out, 0)
}
