@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import co.touchlab.stately.collections.ConcurrentMutableListIterator

/**
 * Adds or sets a value through a concurrent list iterator.
 * @param lock The iterator being mutated
 * @param value The value to add or set
 * @param kind 0 inserts the value, any other value replaces the current element
 */
internal class ConcurrentListIteratorAction<E>(
    private val lock: ConcurrentMutableListIterator<E>,
    private val value: E,
    private val kind: Int
): () -> Unit {

    /**
     * Returns Unit either way. Any nonzero kind means set, not only 1.
     */
    override fun invoke() = when(kind) {
        0 -> lock.d.add(value) // add
        else -> lock.d.set(value) // set
    }
}
