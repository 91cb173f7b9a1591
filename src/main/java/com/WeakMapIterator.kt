/*
 * Walks a weak-reference store slot by slot, yielding transform(key, value) only for slots whose
 * key is still reachable and whose value is present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.debug.internal.HashedWeakRef
import kotlinx.coroutines.debug.internal.noImpl

class WeakMapIterator(
    @JvmField val map: WeakRefStore,
    @JvmField val transform: (Any?, Any?) -> Any?
) : MutableIterator<Any?> {
    @JvmField var index = -1
    lateinit var value: Any
    lateinit var key: Any
    init {
        // Moves to the first live slot, so hasNext is correct before any call to next.
        advance()
    }
    fun advance() {
        while (++index < map.allocated) {
            val e = map.keys.get(index) as HashedWeakRef<*>? ?: continue
            val k = e.get() ?: continue
            key = k
            var v = map.values.get(index)
            // A value wrapped in ValueHolder2 is unwrapped first, and a null result skips the
            // slot.
            if (v is ValueHolder2<*>) {
                v = v.value
            }
            value = v ?: continue
            break
        }
    }
    override fun hasNext(): Boolean = index < map.allocated
    override fun next(): Any? {
        if (index >= map.allocated) throw NoSuchElementException()
        val r = transform(key, value)
        advance()
        return r
    }
    override fun remove() = noImpl()
}
