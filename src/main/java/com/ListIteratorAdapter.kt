/*
 * Walks a mutable list through a cursor index set by the caller. next and add move the cursor
 * forward, previous and remove move it back, and set writes at the cursor's current position.
 */
package com

class ListIteratorAdapter(
    val list: MutableList<Any?>,
    var index: Int
) : MutableListIterator<Any?> {
    override fun add(element: Any?) {
        list.add(index, element)
        index++  // Moving forward
    }

    /**
     * Given list [a, b] and index 2, hasNext is false and previousIndex is 1.
     */
    override fun hasNext(): Boolean = index < list.size

    override fun hasPrevious(): Boolean = index > 0

    override fun next(): Any? = list[index++]

    override fun nextIndex(): Int = index

    override fun previous(): Any? = list[--index]

    override fun previousIndex(): Int = index - 1

    override fun remove() {
        list.removeAt(--index)  // Moving backward
    }

    override fun set(element: Any?) {
        list[index] = element
    }
}
