/*
 * Shows the range from offset up to endIndex of another ImmutableList as a list of its own,
 * reading through to source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.internal.ListImplementation

class ImmutableListSlice<E>(
    private val source: ImmutableList<E>, private val offset: Int, endIndex: Int
) : AbstractList<E>(), ImmutableList<E> {
    init {
        // Construction fails for a range outside source or with offset above endIndex.
        ListImplementation.checkRangeIndexes(offset, endIndex, source.size)
    }

    override val size: Int = endIndex - offset

    override fun get(index: Int): E {
        ListImplementation.checkElementIndex(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        ListImplementation.checkRangeIndexes(fromIndex, toIndex, size)
        // Nested slices point at the first source with summed offsets. For example, slicing 2 to 5
        // of a slice starting at 10 reads 12 to 15.
        return ImmutableListSlice(source, offset + fromIndex, offset + toIndex)
    }
}
