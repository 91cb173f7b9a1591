package com

import co.touchlab.stately.collections.ConcurrentMutableCollection

// Single operation on the collection's backing store, chosen by operationType.
class ConcurrentCollectionOp(
    private val collection: ConcurrentMutableCollection<Any?>,
    private val element: Any?,
    private val operationType: Int,   // 0=add, 1=contains, else remove
) : Function0<Any?> {
    /**
     * Each branch returns the backing call's Boolean; any operationType other than 0 or 1,
     * negatives included, removes.
     */
    override operator fun invoke(): Any {
        return when (operationType) {
            0 -> collection.a.add(element)
            1 -> collection.a.contains(element)
            else -> collection.a.remove(element)
        }
    }
}
