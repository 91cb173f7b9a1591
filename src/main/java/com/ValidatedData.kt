/*
 * Immutable value holding a set of dynamic ranges and a quality-to-size map. Its hand-written
 * equality, hashing and text compare and print both fields in order, and the no-argument
 * constructor gives empty collections.
 */
package com

data class ValidatedData(
    val dynamicRanges: Set<Any>,
    val qualityToSizeMap: Map<Any, Any>
) {
    constructor() : this(emptySet<Any>(), emptyMap<Any, Any>())

    override fun hashCode(): Int {
        var result = dynamicRanges.hashCode()
        // For the empty default, both hashes are 0, so 31 * 0 + 0 gives 0.
        result = 31 * result + qualityToSizeMap.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidatedData) return false

        if (dynamicRanges != other.dynamicRanges) return false
        if (qualityToSizeMap != other.qualityToSizeMap) return false

        return true
    }

    override fun toString(): String {
        return buildString {
            append("ValidatedData")
            append("(dynamicRanges=")
            append(dynamicRanges)
            append(", qualityToSizeMap=")
            append(qualityToSizeMap)
            // The empty default prints ValidatedData(dynamicRanges=[], qualityToSizeMap={}).
            append(')')
        }
    }
}
