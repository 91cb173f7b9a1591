/*
 * Iterates an IntArray from index 0 upward.
 */
package com

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

class IntArrayIterator(val array: IntArray) : IntIterator() {
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextInt(): Int {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ ran before the access failed, so undoing it keeps index at array.size and
            // hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
