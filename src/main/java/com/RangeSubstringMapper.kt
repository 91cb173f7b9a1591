/*
 * Maps an IntRange to the substring of input it covers, end included. Both modes behave the same.
 */
package com

import kotlin.ranges.IntRange

class RangeSubstringMapper(
    private val input: CharSequence,
    private val mode: Int
) : (IntRange) -> String {
    override operator fun invoke(range: IntRange): String {
        return when (mode) {
            // For "kotlin", the range 1..3 gives "otl". An empty range such as 2..1 gives "".
            // Bounds outside input throw.
            0 -> input.substring(range)
            else -> input.substring(range)
        }
    }
}
