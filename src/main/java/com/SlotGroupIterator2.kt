/*
 * Iterates the slots of one group in a Compose slot table. It starts after the utility slots that
 * the group's flags reserve and stops at the group's slot count. The object returns itself as its
 * iterator, so every loop shares one position and an instance can be walked only once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.composer.linkbuffer.SlotTable
import androidx.compose.runtime.composer.linkbuffer.utilitySlotsCountForFlags

class SlotGroupIterator(val table: SlotTable, val group: Int) :
    Iterable<Any?>, Iterator<Any?> {
    val slotCount: Int =
        table.addressSpace.let { addressSpace ->
            val range = table.groupSlotRange(group)
            // A range of -1 gives a count of 0, so the iterator yields nothing.
            if (range == -1) {
                0
            } else {
                // Low four bits hold the count minus one; 0xf means the count is kept in the address space.
                val count = (range and 0xf) + 1
                // For example, range 0x23 gives a count of 4, while low bits of 0xf give 16, so
                // the count is read at index range shr 4.
                if (count > 15) addressSpace.e().get(range shr 4) else count
            }
        }

    var index: Int

    init {
        index = utilitySlotsCountForFlags(table.groupFlags(group))
    }

    override fun iterator(): Iterator<Any?> {
        return this
    }

    override fun hasNext(): Boolean {
        return index < slotCount
    }

    override fun next(): Any? {
        return table.groupSlotAtIndex(group, index++)
    }
}
