package com

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Base for mutable sets backed by a [SnapshotStateMap].
 */
abstract class SnapshotStateMapSet<K, V, E>(@JvmField val map: SnapshotStateMap<K, V>) : MutableSet<E> {
    /**
     * Size and emptiness come straight from the backing map.
     */
    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun clear() {
        // Empties the shared map itself, not just this view.
        map.clear()
    }
}
