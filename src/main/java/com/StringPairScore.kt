package com

class StringPairScore : Comparable<StringPairScore> {
    var name: String? = null
    var tag: String? = null

    /**
     * The result ranges from 0 to 3: +2 for equal names, +1 for equal tags. Two nulls count as
     * equal.
     */
    override fun compareTo(other: StringPairScore): Int {
        var score = 0
        if (this.name == other.name) {
            score += 2
        }
        if (this.tag == other.tag) {
            score++
        }
        return score
    }
}
