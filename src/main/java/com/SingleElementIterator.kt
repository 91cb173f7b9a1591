/*
 * Presents one value, possibly null, as a mutable iterator.
 */
package com

/** Yields [element] exactly once; removal is not supported. */
class SingleElementIterator(val element: Any?) : MutableIterator<Any?> {
    var hasMore = true

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): Any? {
        if (hasMore) {
            // The flag is cleared before returning, so any later call to next throws
            // NoSuchElementException.
            hasMore = false
            return element
        }
        throw NoSuchElementException()
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
