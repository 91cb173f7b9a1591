/*
 * Snapshot state record for a single Double: create copies the value into a new record for a given
 * snapshot id or the current one, and assign copies in another record's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.currentSnapshot

class DoubleStateRecord(
  var value: Double,
  snapshotId: Long
) : StateRecord(snapshotId) {

  public override fun assign(value: StateRecord) {
    // The cast throws if the other record is not a DoubleStateRecord.
    this.value = (value as DoubleStateRecord).value
  }

  public override fun create(): StateRecord {
    return this.create(currentSnapshot().snapshotId)
  }

  public override fun create(snapshotId: Long): StateRecord {
    return DoubleStateRecord(this.value, snapshotId)
  }
}
