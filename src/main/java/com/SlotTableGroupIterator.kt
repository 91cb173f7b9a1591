/*
 * Walks the sibling groups of a slot table from a start index up to groupEnd, yielding one cursor
 * per group. It fails if the table's version changes or a writer is open.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.groupSize
import androidx.compose.runtime.composer.gapbuffer.throwConcurrentModificationException

public class SlotTableGroupIterator(
    public var index: Int,
    public val table: SlotTable,
    public val groupEnd: Int) : Iterator<GapSlotCursor> {
  /**
   * Captured once at construction. Any later mismatch with the table's version aborts iteration.
   */
  public val expectedVersion: Int

  public override operator fun hasNext(): Boolean = index < groupEnd

  public override fun next(): GapSlotCursor {
    val table = table
    if (table.version != expectedVersion) {
      throwConcurrentModificationException()
    }
    val index = index
    // Skips the whole group by its size, so the next call lands on the following sibling. For
    // example, index 3 with a group size of 4 moves to 7.
    this.index = index + groupSize(table.groups, index)
    return GapSlotCursor(index, table, expectedVersion)
  }

  init {
      expectedVersion = table.version
      // An open writer makes construction throw before any group is visited.
      if (table.writer) {
          throwConcurrentModificationException()
      }
  }
  }
