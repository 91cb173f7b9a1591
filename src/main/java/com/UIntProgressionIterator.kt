/*
 * Iterates unsigned values from first toward last by a signed step and stops exactly on last.
 */
package com

import java.util.NoSuchElementException

class UIntProgressionIterator(
    first: UInt,
    last: UInt,
    step: Int,
) : Iterator<UInt> {
    /**
     * A negative step becomes its two's-complement UInt, so adding it wraps and moves down; for
     * example, -1 becomes 4294967295, and 5u plus that gives 4u.
     */
    val step: UInt = step.toUInt()
    val last: UInt = last
    /**
     * False at once when the step points away from last, giving an empty iteration.
     */
    var more: Boolean = if (step > 0) first <= last else first >= last
    var current: UInt = if (more) first else this.last
    override fun hasNext(): Boolean = more
    override fun next(): UInt {
        val value = current
        // Returning last ends the iteration, and any further call throws.
        if (value == last) {
            if (!more) throw NoSuchElementException()
            more = false
        } else {
            current += step
        }
        return value
    }
}
