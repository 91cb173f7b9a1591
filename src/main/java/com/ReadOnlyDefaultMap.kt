/*
 * Read-only map that forwards every Map query to the wrapped map and adds find, which asks
 * defaultProvider for a value when a key is absent. The provider's result is never stored, so each
 * find on a missing key calls it again.
 */
package com

internal class ReadOnlyDefaultMap<K, V>(
    override val map: Map<K, V>,
    private val defaultProvider: (K) -> V
) : DefaultValueMap<K, V> {
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override fun get(key: K): V? = map[key]

    // Falls back to the default only for absent keys, not for keys mapped to null.
    override fun find(key: K): V? {
        // Example: for {a=1, b=null}, find(a) gives 1, find(b) gives null, and find(c) gives
        // defaultProvider(c).
        return map[key] ?: if (!map.containsKey(key)) {
            defaultProvider(key)
        } else {
            null
        }
    }

    override val keys: Set<K>
        get() = map.keys
    override val values: Collection<V>
        get() = map.values
    override val entries: Set<Map.Entry<K, V>>
        get() = map.entries

    /**
     * Equality, hash and text follow the wrapped map alone, so the default provider plays no part
     * in them.
     */
    override fun equals(other: Any?) = map == other

    override fun hashCode() = map.hashCode()

    override fun toString() = map.toString()
}
