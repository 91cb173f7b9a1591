/*
 * Walks a DoubleArray from start to end, returning unboxed doubles one at a time. index always
 * points at the next element to return and stops at array.size.
 */
package com

import java.util.NoSuchElementException
import kotlin.collections.DoubleIterator

class DoubleArrayIterator(val array: DoubleArray) : DoubleIterator() {
    var index = 0
    override fun hasNext(): Boolean {
        return if (index < array.size) true else false
    }

    /**
     * @throws NoSuchElementException if there are no more elements.
     */
    override fun nextDouble(): Double {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ has already advanced before the failing read, so it is stepped back to keep
            // index at array.size after the throw.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
