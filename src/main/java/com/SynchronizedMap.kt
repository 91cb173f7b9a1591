/*
 * A MutableMap that runs every operation on a LinkedHashMap behind one ReentrantLock. Iteration
 * follows insertion order, and null keys and values are allowed.
 */
package com

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

public class SynchronizedMap : MutableMap<Any?, Any?> {
    private val lock = ReentrantLock()

    private val map = LinkedHashMap<Any?, Any?>()

    /**
     * entries, keys and values each return the backing map's live view. The lock covers only
     * fetching the view, not later iteration or changes made through it.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = lock.withLock { map.entries }

    override val keys: MutableSet<Any?>
        get() = lock.withLock { map.keys }

    override val size: Int
        get() = lock.withLock { map.size }

    override val values: MutableCollection<Any?>
        get() = lock.withLock { map.values }

    override fun clear() = lock.withLock { map.clear() }

    override fun put(
        key: Any?,
        value: Any?,
    ): Any? = lock.withLock { map.put(key, value) }

    override fun putAll(from: Map<out Any?, Any?>) = lock.withLock { map.putAll(from) }

    override fun remove(key: Any?): Any? = lock.withLock { map.remove(key) }

    override fun isEmpty(): Boolean = lock.withLock { map.isEmpty() }

    override fun containsKey(key: Any?): Boolean = lock.withLock { map.containsKey(key) }

    override fun containsValue(value: Any?): Boolean = lock.withLock { map.containsValue(value) }

    override fun get(key: Any?): Any? = lock.withLock { map.get(key) }

    /**
     * Unlocking in finally releases the lock even when the action throws.
     */
    private inline fun <R> Lock.withLock(action: () -> R): R {
        lock()
        try {
            return action()
        } finally {
            unlock()
        }
    }
}
