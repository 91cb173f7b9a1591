/*
 * Value key for a slot group; two keys are equal when both parentIdentity and index match.
 */
package com

class SlotGroupIdentity(val parentIdentity: Any, val index: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotGroupIdentity) return false
        return parentIdentity == other.parentIdentity && index == other.index
    }

    /**
     * Combines both parts so that equal keys hash alike. For example, a parent hash of 2 and index
     * 3 give 65, and large values wrap in Int arithmetic.
     */
    override fun hashCode(): Int {
        return parentIdentity.hashCode() * 31 + index.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("SourceInformationSlotTableGroupIdentity(")
            append("parentIdentity=")
            append(parentIdentity)
            append(", ")
            append("index=")
            append(index)
            append(')')
        }
    }
}
