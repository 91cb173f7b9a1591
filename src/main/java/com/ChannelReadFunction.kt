package com

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref

// Reads from the channel into the buffer and stores the number of bytes read.
class ChannelReadFunction(private val pos: Ref.IntRef, private val dst: ReadableByteChannel, private val readerIndex: Int) : (ByteBuffer) -> Unit {
	override fun invoke(b: ByteBuffer) {
		when (readerIndex) {
			else ->
				pos.element = dst.read(b)
		}
	}
}
