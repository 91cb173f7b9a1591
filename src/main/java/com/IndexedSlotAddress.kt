/*
 * Pairs an EbmlElements address with an index. Resolving first resolves the wrapped address
 * against the slot table, then wraps that result and the index in a SlotTableGroupIdentity.
 * Equality and hashing use both fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.composer.linkbuffer.SlotTableAddressSpace

class IndexedSlotAddress(
    @JvmField val wrapped: EbmlElements,
    @JvmField val index: Int,
) : EbmlElements() {
    override fun resolve(slotTable: SlotTableAddressSpace): Any =
        SlotTableGroupIdentity(wrapped.resolve(slotTable), index)

    override fun equals(other: Any?): Boolean {
        if (other is IndexedSlotAddress) {
            if (other.wrapped == wrapped && other.index == index) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int = wrapped.hashCode() + index * 31
}
