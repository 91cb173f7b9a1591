/*
 * Walks the slots owned by one SlotTable group, from the group's data index up to the next group's
 * data index, or up to the table's slot count for the last group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.composer.gapbuffer.SlotTable

// Groups are stored as 5 ints each; the slot data index sits at offset 4.
class GroupSlotIterator(
    val slotTable: SlotTable,
    group: Int,
) : Iterable<Any?>, Iterator<Any?> {

    val end: Int = slotTable.groups.run {
        // For group 2 the end is read at groups[3 * 5 + 4], which is groups[19].
        if (group + 1 < slotTable.groupsSize) get((group + 1) * 5 + 4)
        else slotTable.slotsSize
    }
    var index: Int = slotTable.groups[group * 5 + 4]

    /**
     * Because the object is its own iterator, a second loop over it sees no elements.
     */
    override operator fun iterator(): Iterator<Any?> = this

    override fun hasNext(): Boolean = index < end

    /**
     * An index outside slots_2 yields null but still advances.
     */
    override fun next(): Any? =
        (if (index in slotTable.slots_2.indices) slotTable.slots_2[index] else null)
            .also { index++ }
}
