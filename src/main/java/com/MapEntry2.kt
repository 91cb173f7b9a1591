/*
 * Immutable key and value pair implementing Map.Entry, compared by value.
 */
package com

/**
 * Read-only map entry; setValue is not supported.
 */
class MapEntry2<K, V>(
    override val key: K,
    override val value: V,
) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapEntry2<*, *>) return false
        // Only other MapEntry2 instances can compare equal.
        return key == other.key && value == other.value
    }

    /**
     * A null key or value hashes as 0; for example, key hash 1 and value hash 2 give 33.
     */
    override fun hashCode(): Int =
        (key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
