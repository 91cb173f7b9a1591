/*
 * Iterates unsigned longs from first toward last by a signed step, with last itself as the final
 * element; a range pointing against the step's sign is empty from the start.
 */
package com

import java.util.NoSuchElementException

class ULongRangeIterator(
    first: ULong,
    private val last: ULong,
    step: Long
) : Iterator<ULong> {
    private var hasRemaining: Boolean = if (step > 0)
        first <= last else first >= last
    /**
     * A negative step becomes a large ULong, so adding it wraps around and counts downward.
     */
    private val step: ULong = step.toULong()
    private var nextValue: ULong = if (hasRemaining) first else last

    override fun hasNext(): Boolean {
        return this.hasRemaining
    }

    override fun next(): ULong {
        val value: ULong = nextValue
        if (value == last) {
            if (!hasRemaining) {
                throw NoSuchElementException()
            }
            hasRemaining = false
        } else {
            nextValue += step
        }
        return value
    }
}
