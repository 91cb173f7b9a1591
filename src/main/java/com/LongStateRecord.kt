@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.currentSnapshot

class LongStateRecord(snapshotId: Long, var value: Long) : StateRecord(snapshotId) {
    /**
     * Creates a record for the current snapshot.
     */
    override fun create(): StateRecord = create(currentSnapshot().snapshotId)

    /**
     * Creates a record for [snapshotId] holding this record's value.
     */
    override fun create(snapshotId: Long): StateRecord = LongStateRecord(snapshotId, value)

    /**
     * Copies the value of the given record into this record.
     */
    override fun assign(value: StateRecord) {
        // The cast throws ClassCastException for any other StateRecord type, so only
        // LongStateRecords may be assigned here.
        this.value = (value as LongStateRecord).value
    }
}
