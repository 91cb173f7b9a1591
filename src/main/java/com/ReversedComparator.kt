/*
 * Comparator that swaps its arguments, and whose reversed() returns the wrapped comparator itself.
 */
package com

class ReversedComparator<T>(
    val comparator: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return comparator.compare(b, a)
    }

    override fun reversed(): Comparator<T> {
        return comparator
    }
}
