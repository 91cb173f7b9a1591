package com

import kotlin.sequences.SequenceScope

suspend fun SequenceScope<Any?>.ScatterSetSequence(set: ScatterSetHolder): Unit {
    val sequenceScope = this
    val scatterSet = set.orderedSet
    val elements = scatterSet.elements
    val nodes = scatterSet.nodes
    var index = scatterSet.tail
    // The walk starts at tail and stops at Int.MAX_VALUE, so nothing is yielded if tail is already
    // Int.MAX_VALUE.
    while (index != Int.MAX_VALUE) {
        // The index to visit next is packed into bits 31..61 of the node.
        val nextIndex = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
        sequenceScope.yield(elements[index])
        index = nextIndex
    }
}
