package com

import co.touchlab.stately.collections.ConcurrentMutableList
import kotlin.jvm.internal.Lambda

/**
 * Op-code 0 runs `add(captured index, captured element)` on the list's backing `c`, anything
 * else runs `set(...)` and returns the replaced element.
 */
class ListMutationAction(
    @JvmField val list: ConcurrentMutableList<*>,
    @JvmField val index: Int,
    @JvmField val element: Any?,
    @JvmField val operation: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (operation) {
        // With operation 0 the captured index is an insertion point, so elements from it onward
        // shift right.
        0 -> list.c.add(index, element)
        else -> list.c.set(index, element)
    }
}
