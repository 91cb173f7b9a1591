/*
 * Shows a list back to front without copying it: get maps each index through reverseElementIndex,
 * and the list iterator walks the delegate's iterator backwards, so changes to the delegate show
 * through.
 */
package com

import kotlin.collections.AbstractList

// Read-only view of a list in reverse order
class ReversedReadOnlyList<out T>(val delegate: List<T>) : AbstractList<T>() {
	override val size: Int get() = delegate.size
	override fun get(index: Int) = delegate[reverseElementIndex(index)]

	override fun iterator(): Iterator<T> = listIterator(0)

	override fun listIterator(): ListIterator<T> = listIterator(0)

	override fun listIterator(index: Int): ListIterator<T> = object : ListIterator<T> {
		// Example: with size 5 and index 0 the delegate cursor starts at 5, so the first next()
		// returns delegate[4].
		val delegateIterator = delegate.listIterator(size - index)

		override fun hasNext(): Boolean = delegateIterator.hasPrevious()
		override fun hasPrevious(): Boolean = delegateIterator.hasNext()
		override fun next(): T = delegateIterator.previous()
		override fun previous(): T = delegateIterator.next()
		// With size 5 and a delegate previousIndex of 4, nextIndex is 0.
		override fun nextIndex(): Int = size - 1 - delegateIterator.previousIndex()
		override fun previousIndex(): Int = size - 1 - delegateIterator.nextIndex()
	}
}
