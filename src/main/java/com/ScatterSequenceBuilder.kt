@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.collection.ScatterSetWrapper

/** Yields the full slots of a scatter map or set held by [receiver]; [mode] picks the source and what is yielded. */
public fun build(receiver: Any?, mode: Int): Sequence<*> = sequence<Any?> {
    val m: LongArray
    val g: (Int) -> Any?
    when (mode) {
        0 -> {
            val wrapper = (receiver as ScatterMapWrapper<*, *>).map
            m = wrapper.metadata
            g = { index: Int -> ReadOnlyMapEntry(wrapper.keys[index], wrapper.values[index]) }
        }
        1 -> {
            val wrapper = (receiver as ScatterMapWrapper<*, *>).map
            m = wrapper.metadata
            g = { index: Int -> wrapper.keys[index] }
        }
        2 -> {
            val wrapper = (receiver as ScatterSetWrapper<*>).set
            m = wrapper.metadata
            g = { index: Int -> wrapper.elements[index] }
        }
        3 -> {
            val wrapper = (receiver as ScatterSetBase<*>).set
            m = wrapper.metadata
            g = { index: Int -> wrapper.elements[index] }
        }
        else -> {
            val wrapper = (receiver as ScatterMapHolder<*, *>).map
            m = wrapper.metadata
            g = { index: Int -> wrapper.values[index] }
        }
    }
    // The final metadata word is never scanned; an empty or single-word array yields nothing.
    val lastIndex = m.size - 2
    if (lastIndex < 0) return@sequence
    for (i in 0..lastIndex) {
        var slice = m[i]
        // Groups without any full slot are skipped
        if (slice.inv() shl 7 and slice and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // Only seven slots of the last group are visited
            val shift = if (i == lastIndex) 7 else 8
            for (j in 0 until shift) {
                // A byte below 128 marks a full slot, whose index is group times eight plus the
                // byte position, e.g. group 2, byte 3 gives slot 19.
                if ((slice and 0xFFL) < 128L) yield(g((i shl 3) + j))
                slice = slice shr 8
            }
        }
    }
}
