/*
 * Presents a MutableScatterMap as a MutableMap. put, remove and clear go straight to the wrapped
 * map, and the entries, keys and values views are each created on first access and then reused.
 */
package com

import androidx.collection.MutableScatterMap

class MutableScatterMapAdapter(
    private val map: MutableScatterMap<Any?, Any?>,
) : ScatterMapBase<Any?, Any?>(map), MutableMap<Any?, Any?> {

    private var _entries: MutableEntriesSet? = null
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = _entries ?: MutableEntriesSet(map).also { _entries = it }

    private var _keys: MetadataHolder? = null
    override val keys: MutableSet<Any?>
        get() = _keys ?: MetadataHolder(map).also { _keys = it }

    override fun clear() = map.clear()

    private var _values: MetadataHolderAlt? = null
    override val values: MutableCollection<Any?>
        get() = _values ?: MetadataHolderAlt(map).also { _values = it }

    override fun put(key: Any?, value: Any?): Any? = map.put(key, value)

    /**
     * Copies one entry at a time through set, so a key already present takes the incoming value.
     */
    override fun putAll(from: Map<out Any?, Any?>) {
        from.entries.forEach { entry ->
            map[entry.key] = entry.value
        }
    }

    override fun remove(key: Any?): Any? = map.remove(key)

}
