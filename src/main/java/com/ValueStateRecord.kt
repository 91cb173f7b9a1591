/*
 * Snapshot state record that holds a single value. assign copies another record's value into this
 * one. Both create overloads make a new record with the current value, tagged with either the
 * current snapshot's id or the id passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.currentSnapshot

class ValueStateRecord<T>(snapshotId: Long, var value: T) : StateRecord(snapshotId) {

    /**
     * The given record must be a ValueStateRecord, or the cast throws.
     */
    override fun assign(value: StateRecord) {
        @Suppress("UNCHECKED_CAST")
        this.value = (value as ValueStateRecord<T>).value
    }

    override fun create(): StateRecord = ValueStateRecord(currentSnapshot().snapshotId, value)

    override fun create(snapshotId: Long): StateRecord = ValueStateRecord(snapshotId, value)
}
