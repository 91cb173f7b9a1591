/*
 * Keeps the most recent trace events in a fixed array of power-of-two size, overwriting the oldest
 * as an atomic counter advances. toString prints them oldest first with sequence numbers through
 * the given format.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.atomicfu.TraceBase
import kotlinx.atomicfu.TraceFormat

class RingBufferTrace constructor(capacity: Int, internal val format: TraceFormat) : TraceBase() {
	internal val capacity: Int
	internal val mask: Int
	internal val buffer: Array<Any?>
	internal val index: AtomicInteger = AtomicInteger(0)
	init {
		require (capacity >= 1)
		// find the closest power of two >= the requested capacity
		this.capacity = Integer.highestOneBit((capacity shl 1) - 1)
		// With a power-of-two capacity, masking with capacity - 1 equals the counter modulo
		// capacity, so slots wrap.
		this.mask = this.capacity - 1
		this.buffer = arrayOfNulls<Any>(this.capacity)
	}

	override fun append(event: Any) {
		buffer[index.getAndIncrement() and mask] = event
	}

	override fun append(event1: Any, event2: Any) {
		// Reserving all slots with one getAndAdd keeps a group's events adjacent even when other
		// threads append concurrently.
		var slot = index.getAndAdd(2)
		buffer[slot and mask] = event1
		buffer[++slot and mask] = event2
	}

	override fun append(event1: Any, event2: Any, event3: Any) {
		var slot = index.getAndAdd(3)
		buffer[slot and mask] = event1
		buffer[++slot and mask] = event2
		buffer[++slot and mask] = event3
	}

	override fun append(event1: Any, event2: Any, event3: Any, event4: Any) {
		var slot = index.getAndAdd(4)
		buffer[slot and mask] = event1
		buffer[++slot and mask] = event2
		buffer[++slot and mask] = event3
		buffer[++slot and mask] = event4
	}

	override fun toString(): String {
		val sb: StringBuilder = StringBuilder()
		val endIndex = index.get()
		var i = endIndex and mask
		var remaining = endIndex
		// Numbering starts at the oldest kept event: with capacity 4 and 6 appends, slot 2 is read
		// first and numbered 2.
		if (endIndex > capacity) remaining = endIndex - capacity else remaining = 0
		var appended = 0
		do  {
			val event = buffer[i]
			var recentEntries: Int
			// Null slots were never written; they are skipped and take no sequence number.
			if (event != null) {
				recentEntries = appended + 1
				if (appended > 0) sb.appendLine()
				sb.append(format.format(remaining, event))
				remaining = remaining + 1
			} else {
				recentEntries = appended
			}
			i = i + 1 and mask
			appended = recentEntries
		} while (i != endIndex and mask)
		return sb.toString()
	}
}
