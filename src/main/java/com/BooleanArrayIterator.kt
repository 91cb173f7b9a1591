/*
 * Iterates a BooleanArray front to back, with index always pointing at the next element.
 */
package com

import java.util.NoSuchElementException

import kotlin.collections.BooleanIterator

class BooleanArrayIterator(array: BooleanArray) : BooleanIterator() {
    @JvmField
    var index: Int = 0
    @JvmField
    val array: BooleanArray = array

    override fun hasNext(): Boolean = index < array.size

    override fun nextBoolean(): Boolean {
        try {
            // The post-increment runs before a failure shows; the catch undoes it, so index stays
            // at array.size and the end is reported as NoSuchElementException.
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
