/*
 * Holds one Float value of a snapshot state object for a given snapshot id. assign copies the
 * value from another record, and both create overloads return a new record that carries this
 * value.
 */
package com

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateRecord

internal class FloatStateRecord(
    snapshotId: Long,
    value: Float,
) : StateRecord(snapshotId) {
    var value: Float = value
        internal set

    override fun assign(value: StateRecord) {
        // Any record that is not a FloatStateRecord throws ClassCastException here.
        this.value = (value as FloatStateRecord).value
    }

    override fun create(): StateRecord = create(Snapshot.current.snapshotId)

    override fun create(snapshotId: Long): StateRecord = FloatStateRecord(snapshotId, this.value)
}
