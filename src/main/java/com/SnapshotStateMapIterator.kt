/*
 * Iterator over a SnapshotStateMap that reads one entry ahead. nextEntry holds the upcoming entry
 * and previousEntry the one last returned. mode decides whether next yields entries, keys or
 * values. remove deletes previousEntry's key, but only after checking the map's modification
 * counter against the value captured at construction or at the last removal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.`StateMapMutableEntriesIterator$next$1`

class SnapshotStateMapIterator<K, V>(
    val map: SnapshotStateMap<K, V>,
    val iterator: Iterator<Map.Entry<K, V>>,
    val mode: Int
) : MutableIterator<Any?> {
    /**
     * Only remove compares this counter. next never checks it.
     */
    var modificationCount: Int = this.map.modification
    var nextEntry: Map.Entry<K, V>? = null
    var previousEntry: Map.Entry<K, V>? = null

    init {
        // Primes nextEntry so hasNext is correct before the first next call. An empty map leaves
        // it null.
        advance()
    }

    fun advance() {
        // Moving nextEntry into previousEntry is what lets remove target the entry that was just
        // returned.
        this.previousEntry = this.nextEntry
        this.nextEntry = if (this.iterator.hasNext()) this.iterator.next() else null
    }

    override fun hasNext(): Boolean {
        return this.nextEntry != null
    }

    // Mode 0 yields mutable entries, mode 1 keys, any other mode values.
    override fun next(): Any? {
        val i = this.mode
        if (i == 0) {
            // Here advance runs before the null check. At the end of the map, both entries become
            // null and IllegalStateException is thrown.
            advance()
            if (this.previousEntry == null) {
                throw IllegalStateException()
            }
            return `StateMapMutableEntriesIterator$next$1`(this)
        } else if (i == 1) {
            // nextEntry is read before advance, so afterwards previousEntry is this same entry,
            // ready for remove.
            val entry = this.nextEntry ?: throw IllegalStateException()
            advance()
            return entry.key
        } else {
            val entry2 = this.nextEntry ?: throw IllegalStateException()
            advance()
            return entry2.value
        }
    }

    override fun remove() {
        if (this.map.modification != this.modificationCount) {
            throw ConcurrentModificationException()
        }
        // A second remove without a next call in between throws, because previousEntry is cleared
        // after each removal.
        val entry = this.previousEntry ?: throw IllegalStateException()
        this.map.remove(entry.key)
        this.previousEntry = null
        // Recapturing the counter stops the iterator's own removal from failing the next check.
        this.modificationCount = this.map.modification
    }
}
