/*
 * Attributes backed by a caller-supplied mutable map. The unchecked casts rely on each key's type
 * parameter matching the value stored under it. dispose calls dispose on every stored value that
 * is Disposable, then passes the map to the onDispose callback. The map itself is not cleared
 * here.
 */
package com.ralnotra.lib.gmalmopcore.utils

import java.util.concurrent.ConcurrentMap

open class MutableMapAttributes<M : MutableMap<AttributeKey<*>, Any>>(
    val map: M,
    private val onDispose: (M) -> Unit = {}
) : Attributes {

    override fun <T : Any> getOrNull(key: AttributeKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    override fun contains(key: AttributeKey<*>): Boolean {
        return key in map
    }

    override fun <T : Any> put(key: AttributeKey<T>, value: T): T? {
        @Suppress("UNCHECKED_CAST")
        return map.put(key, value) as T?
    }

    override fun <T : Any> remove(key: AttributeKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map.remove(key) as T?
    }

    // For a ConcurrentMap, the ConcurrentMap variant of getOrPut never overwrites an existing
    // entry, but block may still run when another thread inserts first.
    override fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return ((map as? ConcurrentMap<AttributeKey<*>, Any>)?.getOrPut(key) { block() }
            ?: map.getOrPut(key) { block() }) as T
    }

    override fun getAllKeys(): List<AttributeKey<*>> {
        return map.keys.toList()
    }

    override fun dispose() {
        map.values.mapNotNull { it as? Disposable }
            .forEach(Disposable::dispose)
        onDispose(map)
    }
}
