package com

import kotlinx.io.Buffer
import kotlinx.io.RawSink

/**
 * RawSink implementation that discards all written data.
 */
class DiscardingRawSink : RawSink {
    override fun write(source: Buffer, byteCount: Long) {
        // Skipping consumes the bytes from source, so nothing is kept.
        source.skip(byteCount)
    }

    override fun flush() {}

    override fun close() {}
}
