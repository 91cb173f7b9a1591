/*
 * Walks a FloatArray from index 0 to its end, yielding one float per nextFloat call.
 */
package com

class FloatArrayIterator(
    val array: FloatArray,
) : FloatIterator() {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return this.index < this.array.size
    }

    override fun nextFloat(): Float {
        try {
            return array.get(this.index++)
        } catch(e: ArrayIndexOutOfBoundsException) {
            // Undoing the post-increment keeps index at the array size, so hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
