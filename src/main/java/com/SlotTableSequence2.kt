/*
 * Lazily yields slots[0] through slots[slotsSize - 1] of a slot table, nothing when slotsSize is
 * zero, rereading the table on every iteration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.composer.gapbuffer.SlotTable

class SlotTableSequence2(
    val slotTable: SlotTable
) {
    fun slots(): Sequence<Any?> = sequence {
        for (i in 0..slotTable.slotsSize - 1) {
            yield(slotTable.slots[i])
        }
    }
}
