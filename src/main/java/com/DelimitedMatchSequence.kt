/*
 * Lazy sequence of IntRange over input from startIndex; iterator() hands this object to the
 * library's delimited-ranges iterator, which calls getNextMatch.
 */
package com

import kotlin.sequences.Sequence
import kotlin.text.`DelimitedRangesSequence$iterator$1`

class DelimitedMatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val getNextMatch: Function2<CharSequence, Int, Pair<Int, Int>?>
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> {
        return `DelimitedRangesSequence$iterator$1`(this)
    }
}
