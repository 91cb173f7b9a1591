@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.collections.IndexedValue
import kotlin.collections.IndexingIterator

/**
 * Performs the given [operation] on each element of this [Iterator].
 */
public inline fun <T> Iterator<T>.forEach(operation: (T) -> Unit) {
    // Drains the iterator: once this returns normally, hasNext() is false.
    while (hasNext()) operation(next())
}

/**
 * Returns an iterator that wraps each element of the original iterator into an [IndexedValue],
 * containing the index of that element and the element itself.
 */
public fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> = IndexingIterator(this)
