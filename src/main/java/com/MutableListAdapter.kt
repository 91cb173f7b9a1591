/*
 * Presents either a MutableObjectList or a MutableVector through the standard MutableList
 * interface. Each call branches on kind and goes straight to the wrapped collection, so changes
 * made through the adapter appear in the backing collection and the reverse. Kind 0 means
 * MutableObjectList, and any other kind means MutableVector. Iterators and sub-lists are separate
 * adapter objects that are given this list and work through it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.collection.MutableObjectList
import androidx.compose.runtime.collection.MutableVector

/** Exposes a [MutableObjectList] (kind 0) or a [MutableVector] (kind 1) as a [MutableList]. */
class MutableListAdapter<T> private constructor(
    val kind: Int,
    val backing: Any,
) : MutableList<T> {
    /**
     * Only these public constructors can set kind, and each one pairs kind with the matching
     * backing type, so every cast below holds.
     */
    constructor(objectList: MutableObjectList<T>) : this(0, objectList)
    constructor(vector: MutableVector<T>) : this(1, vector)

    @Suppress("UNCHECKED_CAST")
    override fun add(element: T): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).add(element)
            else -> (backing as MutableVector<T>).add(element)
        }

    /**
     * Bounds checking for insertion is left to the backing collection.
     */
    @Suppress("UNCHECKED_CAST")
    override fun add(index: Int, element: T) {
        when (kind) {
            0 -> (backing as MutableObjectList<T>).add(index, element)
            else -> (backing as MutableVector<T>).add(index, element)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun addAll(elements: Collection<T>): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).addAll(elements)
            else -> (backing as MutableVector<T>).addAll(elements)
        }

    @Suppress("UNCHECKED_CAST")
    override fun addAll(index: Int, elements: Collection<T>): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).addAll(index, elements)
            else -> (backing as MutableVector<T>).addAll(index, elements)
        }

    @Suppress("UNCHECKED_CAST")
    override fun clear() {
        when (kind) {
            0 -> (backing as MutableObjectList<T>).clear()
            else -> (backing as MutableVector<T>).clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun contains(element: T): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).contains(element)
            else -> (backing as MutableVector<T>).contains(element)
        }

    @Suppress("UNCHECKED_CAST")
    override fun containsAll(elements: Collection<T>): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).containsAll(elements)
            else -> (backing as MutableVector<T>).containsAll(elements)
        }

    override fun get(index: Int): T {
        // The vector branch reads the raw content array, which can be longer than size. Without
        // this check, an index of 5 with size 3 and capacity 16 would return a leftover slot
        // instead of throwing.
        checkIndex(index)
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> (backing as MutableObjectList<T>)[index]
            else -> (backing as MutableVector<T>).content[index] as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun indexOf(element: T): Int =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).indexOf(element)
            else -> (backing as MutableVector<T>).indexOf(element)
        }

    override fun isEmpty(): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<*>).isEmpty()
            else -> (backing as MutableVector<*>).size == 0
        }

    /**
     * Iteration always starts at index 0 through the list iterator.
     */
    override fun iterator(): MutableIterator<T> = listIterator()

    @Suppress("UNCHECKED_CAST")
    override fun lastIndexOf(element: T): Int =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).lastIndexOf(element)
            else -> (backing as MutableVector<T>).lastIndexOf(element)
        }

    override fun listIterator(): MutableListIterator<T> =
        when (kind) {
            // Kind 0 gets the object-list iterator adapter and the other kind gets the generic
            // one, both starting at 0.
            0 -> ObjectListIteratorAdapter(this, 0)
            else -> ListIteratorAdapter(this, 0)
        }

    /**
     * The start index is not checked here before it is passed to the iterator adapter.
     */
    override fun listIterator(index: Int): MutableListIterator<T> =
        when (kind) {
            0 -> ObjectListIteratorAdapter(this, index)
            else -> ListIteratorAdapter(this, index)
        }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: T): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).remove(element)
            else -> (backing as MutableVector<T>).remove(element)
        }

    @Suppress("UNCHECKED_CAST")
    override fun removeAll(elements: Collection<T>): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).removeAll(elements)
            else -> (backing as MutableVector<T>).removeAll(elements)
        }

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): T {
        // Out-of-range indices throw here with the index and size in the message, before the
        // backing collection is touched.
        checkIndex(index)
        return when (kind) {
            0 -> (backing as MutableObjectList<T>).removeAt(index)
            else -> (backing as MutableVector<T>).removeAt(index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun retainAll(elements: Collection<T>): Boolean =
        when (kind) {
            0 -> (backing as MutableObjectList<T>).retainAll(elements)
            else -> (backing as MutableVector<T>).retainAll(elements)
        }

    @Suppress("UNCHECKED_CAST")
    override fun set(index: Int, element: T): T {
        // This method returns the element that the backing collection's set reports as replaced.
        checkIndex(index)
        return when (kind) {
            0 -> (backing as MutableObjectList<T>).set(index, element)
            else -> (backing as MutableVector<T>).set(index, element)
        }
    }

    override val size: Int
        get() =
            when (kind) {
                0 -> (backing as MutableObjectList<*>).size
                else -> (backing as MutableVector<*>).size
            }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // The range is half-open. With size 5, subList(2, 5) is allowed and subList(3, 3) is
        // empty, but subList(0, 6) and subList(3, 2) throw.
        checkSubIndex(fromIndex, toIndex)
        return when (kind) {
            0 -> SubListAdapter(this, fromIndex, toIndex, 0)
            else -> SubListAdapter(this, fromIndex, toIndex, 1)
        }
    }

    private fun checkIndex(index: Int) {
        // Valid indices run from 0 to size minus 1, so on an empty list every index throws.
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException("Index: $index, Size: $size")
        }
    }

    private fun checkSubIndex(fromIndex: Int, toIndex: Int) {
        // toIndex may equal size because the end of the range is exclusive.
        if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, Size: $size")
        }
    }
}
