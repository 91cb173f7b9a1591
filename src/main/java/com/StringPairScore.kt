package com

class StringPairScore : Comparable<StringPairScore> {
    var name: String? = null
    var tag: String? = null

    /**
     * Orders by name, then by tag, with null before any string. Zero when both are equal; two nulls
     * count as equal.
     */
    override fun compareTo(other: StringPairScore): Int {
        return compareValuesBy(this, other, { it.name }, { it.tag })
    }
}
