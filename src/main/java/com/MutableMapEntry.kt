/*
 * A mutable map entry that writes value changes back to where it came from. kind records which
 * constructor ran. With kind 0, the entry keeps the plain value and reports sets to a persistent
 * hash map builder's entries iterator. With kind 1, it wraps a LinkedValue and stores the updated
 * LinkedValue back into the builder under the same key. current holds what value reads, so the
 * entry reflects its own writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

internal class MutableMapEntry<K, V>: MapEntry<K, V>, MutableMap.MutableEntry<K, V> {
    // 0: entry of an entries iterator, 1: entry holding a LinkedValue of a map
    private val kind: Int
    /**
     * Typed Any; setValue casts it by kind, so kind and source must stay paired exactly as the
     * constructors set them.
     */
    private val source: Any
    private var current: Any?

    constructor(source: PersistentHashMapBuilderEntriesIterator<K, V>, key: K, value: V) : super(key, value) {
        this.kind = 0
        this.source = source
        this.current = value
    }

    constructor(source: PersistentHashMapBuilder<K, V>, key: K, linkedValue: LinkedValue<V>) : super(key, linkedValue.value) {
        this.kind = 1
        this.source = source
        this.current = linkedValue
    }

    override val value: V
        get() {
            @Suppress("UNCHECKED_CAST")
            return when (kind) {
                0 -> current as V
                else -> (current as LinkedValue<V>).value
            }
        }

    /**
     * Returns the value held before the call. For kind 1, current is replaced by withValue's
     * result, and that result is put back under key, overwriting the builder's entry.
     */
    override fun setValue(newValue: V): V {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val oldValue = current as V
                current = newValue
                @Suppress("UNCHECKED_CAST")
                (source as PersistentHashMapBuilderEntriesIterator<K, V>).setValue(key, newValue)
                return oldValue
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val oldValue = (current as LinkedValue<V>).value
                @Suppress("UNCHECKED_CAST")
                current = (current as LinkedValue<V>).withValue(newValue)
                @Suppress("UNCHECKED_CAST")
                (source as MutableMap<K, LinkedValue<V>>)[key] = current as LinkedValue<V>
                return oldValue
            }
        }
    }
}
