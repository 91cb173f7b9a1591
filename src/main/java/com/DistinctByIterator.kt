package com

import java.util.HashSet

// Yields the items of source whose key, given by keySelector, was not seen before.
class DistinctByIterator(val source: Iterator<Any?>, val keySelector: (Any?) -> Any?) : AbstractIterator<Any?>() {
    val seen = HashSet<Any?>()
    override fun computeNext() {
        while(source.hasNext()) { val item = source.next()
            val tag = keySelector(item)
            // add returns false for a key already seen, so only the first item per key is yielded;
            // null counts as one key.
            if (seen.add(tag)) {
                setNext(item)
                return
            }
        }
        done()
    }
}
