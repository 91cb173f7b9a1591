package com

import kotlin.sequences.SequenceScope

/**
 * Records the index before yielding, so the wrapper iterator knows which element is current while
 * the consumer holds it.
 */
private suspend fun SequenceScope<Any?>.yieldOrderedSetElements(
    owner: OrderedSetAdapter<*>,
    wrappedIterator: MutableOrderedSetWrapperIterator
) {
    val orderedSet = owner.delegate
    val nodes = orderedSet.nodes
    var index = orderedSet.tail
    // Int.MAX_VALUE marks the end of the node chain
    while (index != Int.MAX_VALUE) {
        val node = nodes[index]
        // The linked node index is packed into bits 31..61 of the node
        val next = ((node shr 31) and 0x7fffffffL).toInt()
        wrappedIterator.setCurrent(index)
        yield(owner.delegate.elements[index])
        index = next
    }
}
