/*
 * Iterates one composition group's own slots in either slot-table layout, skipping ranges owned by
 * child groups. Each constructor finds the group's absolute slot base and relative data range,
 * marks child ranges in a BitVector and parks cursor on the first unmarked offset. next() reads
 * slotBase + cursor and then moves to the next unmarked offset. iterator() returns this, so the
 * object is single-use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.SlotStorage
import androidx.compose.runtime.composer.gapbuffer.BitVector
import androidx.compose.runtime.composer.gapbuffer.GapGroupSourceInformation
import androidx.compose.runtime.composer.linkbuffer.LinkGroupSourceInformation
import androidx.compose.runtime.composer.linkbuffer.SlotTable

internal class SlotGroupIterator : Iterable<Any?>, MutableIterator<Any?> {
    /**
     * 0 for the linkbuffer table and 1 for the gapbuffer table; next() casts table by this value.
     */
    private val kind: Int
    private var table: SlotStorage? = null
    private var cursor: Int = 0
    private var slotBase = 0
    private var rangeStart = 0
    private var rangeEnd = 0
    private var gaps: BitVector? = null

    constructor(table: SlotTable?, group: Int, sourceInformation: LinkGroupSourceInformation?) {
        kind = 0
        this.table = table
        val groups = table!!.addressSpace.groups
        // The base is the packed word shifted right by four, so a word of 83 (0x53) gives slot 5;
        // the low nibble of the same word feeds the count below.
        slotBase = groups[group + 5] shr 4
        rangeStart = sourceInformation!!.dataStartOffset
        var dataEndOffset = sourceInformation.dataEndOffset
        if (dataEndOffset <= 0) {
            val addressSpace = table.addressSpace
            val packed = addressSpace.groups[group + 5]
            // A packed word of -1 gives an empty range ending at 0; otherwise a word of 83 gives 3
            // + 1 = 4 slots.
            if (packed == -1) {
                dataEndOffset = 0
            } else {
                // The low four bits hold the slot count less one; a full nibble defers to the address space
                dataEndOffset = (packed and 15) + 1
                if (dataEndOffset > 15) {
                    dataEndOffset = addressSpace.e().get(packed shr 4)
                }
            }
        }
        rangeEnd = dataEndOffset
        val gen = BitVector()
        val chil = sourceInformation.groups
        if (chil != null) {
            for (index in 0 until chil.size) {
                val value = chil[index]
                if (value is LinkGroupSourceInformation) {
                    gen.setRange(value.dataStartOffset, value.dataEndOffset)
                }
            }
        }
        gaps = gen
        cursor = gen.nextClear(rangeStart)
    }

    constructor(
        table: androidx.compose.runtime.composer.gapbuffer.SlotTable?,
        group: Int,
        information: GapGroupSourceInformation?
    ) {
        kind = 1
        this.table = table
        // Each gapbuffer group spans five ints, and the fifth is used as the group's slot start.
        slotBase = table!!.groups[group * 5 + 4]
        rangeStart = information!!.dataStartOffset
        var dataEndOffset = information.dataEndOffset
        // Without a recorded end, the range runs to the next group's slot start, or to slotsSize
        // for the last group; for example, a start of 10 and a next start of 16 give 6.
        if (dataEndOffset <= 0) {
            dataEndOffset = if (group + 1 < table.groupsSize) {
                table.groups[(group + 1) * 5 + 4]
            } else {
                table.slotsSize
            } - slotBase
        }
        rangeEnd = dataEndOffset
        val gen: BitVector = BitVector()
        val chil: List<Any?>? = information.groups
        if (chil != null) {
            for (index in 0 until chil.size) {
                val value = chil[index]
                if (value is GapGroupSourceInformation) {
                    gen.setRange(value.dataStartOffset, value.dataEndOffset)
                }
            }
        }
        gaps = gen
        cursor = gen.nextClear(rangeStart)
    }

    /**
     * Compares only against rangeEnd, so a cursor that nextClear pushes past the end stops
     * iteration.
     */
    override fun hasNext(): Boolean = cursor < rangeEnd

    override fun iterator(): MutableIterator<Any?> = this

    override fun next(): Any? {
        return if (kind == 0) {
            val slot: Any? = if (cursor >= 0 && cursor < rangeEnd) {
                (table as SlotTable?)!!.addressSpace.slots[slotBase + cursor]
            } else {
                null
            }
            val cur = cursor + 1
            cursor = gaps!!.nextClear(cur)
            slot
        } else {
            val slot: Any? = if (cursor >= 0 && cursor < rangeEnd) {
                (table as androidx.compose.runtime.composer.gapbuffer.SlotTable?)!!.slots[slotBase + cursor]
            } else {
                null
            }
            val current = cursor + 1
            cursor = gaps!!.nextClear(current)
            slot
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
