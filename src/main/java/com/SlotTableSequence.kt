@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntStack
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.runtime.composer.linkbuffer.SlotTable

fun SlotTable.slotsSequence(): Sequence<Any?> = sequence {
    if (hasEditor) {
        // Reading is refused while an editor is pending.
        composeImmediateRuntimeError("Cannot read while an editor is pending")
    }

    val space = addressSpace
    val start = root
    // A negative root means an empty table, so nothing is yielded.
    if (start < 0) return@sequence // No root group

    var current = start
    val currentEnd = 1
    val parentStack = IntStack()
    val state = this@slotsSequence
    val groups = space.groups

    while (true) {
        // Yield the slots of the current group
        val currentOffsetFlags = state.groups[current + 5]
        // -1 means no slots. Otherwise the low 4 bits hold the count minus one and the rest hold
        // the first slot index, e.g. flags 0x23 give 4 slots starting at index 2.
        val slotCount = if (currentOffsetFlags == -1) 0 else (currentOffsetFlags and 0xF) + 1
        val currentSlotIndex = currentOffsetFlags shr 4
        // Counts above 15 are kept in the address space
        val totalSlots = if (slotCount > 15) {
            state.addressSpace.e().get(currentSlotIndex)
        } else {
            slotCount
        }
        for (i in 0 until totalSlots) {
            val it = state.slots[currentSlotIndex + i]
            // An empty slot ends this group's slots early.
            if (it == Composer.Empty) {
                break
            }
            yield(it)
        }

        // Remember the link at offset 1, then follow the link at offset 3
        if (current != start || currentEnd != 0) {
            val slotEnd = groups[current + 1]
            if (slotEnd >= 0) {
                parentStack.push(slotEnd)
            }
        }
        current = groups[current + 3]
        if (current >= 0) {
            continue
        }

        // Resume at the last remembered group
        if (parentStack.tos == 0) {
            return@sequence
        }
        current = parentStack.pop()
    }
}
