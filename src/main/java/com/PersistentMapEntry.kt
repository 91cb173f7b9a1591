/*
 * Provides a mutable map entry over two builders of Compose's persistent maps, with kind recording
 * which constructor ran. Kind 0 wraps a plain value from a hash-map builder entries iterator. Kind
 * 1 wraps a LinkedValue from a builder whose values are LinkedValue, and reads expose only the
 * inner value. setValue updates the local copy and writes the change back to the source, so
 * iteration sees the new value. It returns the previous plain value in both kinds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue

public class PersistentMapEntry : MapEntry<Any?, Any?>, MutableMap.MutableEntry<Any?, Any?> {
    val kind: Int
    val source: Any
    /**
     * Kind 0 stores the plain value; kind 1 stores the whole LinkedValue, unwrapped on read.
     */
    var entryValue: Any?
    public constructor(
        source: PersistentHashMapBuilderEntriesIterator<Any?, Any?>,
        key: Any?,
        value: Any?
    ) : super(key = key, value = value) {
        kind = 0
        this.source = source
        entryValue = value
    }
    public constructor(
        source: PersistentHashMapBuilder<Any?, LinkedValue<Any?>>,
        key: Any?,
        value: LinkedValue<Any?>
    ) : super(key = key, value = value.value) {
        kind = 1
        this.source = source
        entryValue = value
    }
    override val value: Any?
        get() = when (kind) {
            0 -> entryValue
            else -> LinkedValue<Any?>::value.get(entryValue as LinkedValue<Any?>)
        }
    override fun setValue(newValue: Any?): Any? = when (kind) {
        0 -> run {
            val oldValue = entryValue
            // The local copy is updated before writing through to the iterator, so value reads the
            // new value at once.
            entryValue = newValue
            (source as PersistentHashMapBuilderEntriesIterator<Any?, Any?>).setValue(
                key,
                newValue
            )
            oldValue
        }
        else -> run {
            val oldValue = LinkedValue<Any?>::value.get(entryValue as LinkedValue<Any?>)
            // withValue builds a new LinkedValue for newValue, which is stored under the same key
            // in the builder.
            entryValue = (entryValue as LinkedValue<Any?>).withValue(newValue)
            (source as MutableMap<Any?, Any?>).put(key = key, value = entryValue)
            oldValue
        }
    }
}
