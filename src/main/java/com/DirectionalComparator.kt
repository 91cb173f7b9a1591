/*
 * Orders values by their natural compareTo: ascending for mode 0, descending for any other mode.
 * reversed hands back the shared opposite instance.
 */
package com

class DirectionalComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (mode) {
        // A null or non-Comparable first argument throws here.
        0 -> (first as Comparable<Any?>).compareTo(second)
        else -> (second as Comparable<Any?>).compareTo(first)
    }

    override fun reversed(): Comparator<Any?> = when (mode) {
        // Hands back a shared instance rather than building a new comparator.
        0 -> DESCENDING
        else -> ASCENDING
    }

    companion object {
        @JvmField val ASCENDING = DirectionalComparator(0)
        @JvmField val DESCENDING = DirectionalComparator(1)
    }
}
