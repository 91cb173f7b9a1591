/*
 * Identifies a group by its parent identity and index, with equality and hashing over both fields
 * so that instances can serve as map or set keys.
 */
package com

internal class SlotTableGroupIdentity(
    private val parentIdentity: Any,
    private val index: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SlotTableGroupIdentity) return false

        if (parentIdentity != other.parentIdentity) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentIdentity.hashCode()
        // This uses the usual 31-multiplier combination, so a parent hash of 10 and an index of 3
        // give 313.
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "SourceInformationSlotTableGroupIdentity(parentIdentity=$parentIdentity, index=$index)"
    }
}
