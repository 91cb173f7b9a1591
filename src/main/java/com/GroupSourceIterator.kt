/*
 * Iterates over the child entries recorded in one group's source information, reading either a
 * link-buffer or a gap-buffer slot table. The constructor used fixes kind, and every later cast
 * follows it. Each next reads the entry at index and then advances index. An anchor becomes a slot
 * cursor on the table, while nested source information becomes a composition group that carries
 * startIndex and a key built from keyInfo and that child's position. Any other entry throws. The
 * table's version is read once and handed to every cursor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.runtime.SlotStorage
import androidx.compose.runtime.composer.GroupSourceInformation
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.GapGroupSourceInformation
import androidx.compose.runtime.composer.linkbuffer.LinkAnchor
import androidx.compose.runtime.composer.linkbuffer.LinkGroupSourceInformation
import androidx.compose.runtime.composer.linkbuffer.SlotTable

// Walks the child groups of a group's source information; kind 0 reads a link-buffer table, kind 1 a gap-buffer table.
class GroupSourceIterator : Iterator<Any?> {
    val kind: Int
    /**
     * Captured once in the constructor, so every cursor gets the same value even if the table's
     * version changes during iteration.
     */
    val version: Int
    val startIndex: Int
    var index: Int = 0
    val slotTable: SlotStorage
    val groupSourceInfo: GroupSourceInformation
    val keyInfo: Any

    constructor(slotTable: SlotTable, startIndex: Int, groupSourceInfo: LinkGroupSourceInformation, keyInfo: EbmlElements) {
        this.kind = 0
        this.slotTable = slotTable
        this.startIndex = startIndex
        this.groupSourceInfo = groupSourceInfo
        this.keyInfo = keyInfo
        this.version = slotTable.version
    }
    constructor(slotTable: androidx.compose.runtime.composer.gapbuffer.SlotTable, startIndex: Int, groupSourceInfo: GapGroupSourceInformation, keyInfo: ControllerReleaser) {
        this.kind = 1
        this.slotTable = slotTable
        this.startIndex = startIndex
        this.groupSourceInfo = groupSourceInfo
        this.keyInfo = keyInfo
        this.version = slotTable.version
    }

    /**
     * A null groups list counts as empty.
     */
    override fun hasNext(): Boolean = when(this.kind) {
        0 -> { val groups = (groupSourceInfo as LinkGroupSourceInformation).groups
            (groups != null && index < groups.size) }
        else -> { val groups = (groupSourceInfo as GapGroupSourceInformation).groups
            (groups != null && index < groups.size) }
    }

    override fun next(): Any? = when(this.kind) {
        0 -> { val table = this.slotTable as SlotTable
            val groups = (groupSourceInfo as LinkGroupSourceInformation).groups
            // If groups is null, item is null and falls to the throwing branch below.
            val item = groups?.let { it[index++] }
            when (item) {
                is LinkAnchor -> LinkSlotCursor(table, item.address, version)
                is LinkGroupSourceInformation -> { val keySource = keyInfo as EbmlElements
                    // index was already advanced, so index - 1 is this child's position: the first
                    // child is read at 0, index becomes 1, and its key gets 0.
                    LinkCompositionGroup(table, startIndex, item, IndexedSlotAddress(keySource, index - 1)) }
                else -> throw MessageConcatHelper.createException("Unexpected group information structure") }
        }
        else -> { val table = this.slotTable as androidx.compose.runtime.composer.gapbuffer.SlotTable
            val groups = (groupSourceInfo as GapGroupSourceInformation).groups
            val item = groups?.let { it[index++] }
            when (item) {
                is GapAnchor -> GapSlotCursor(item.location, table, version)
                is GapGroupSourceInformation -> { val keySource = keyInfo as ControllerReleaser
                    SlotTableCompositionGroup(table, startIndex, item, IndexedKey(keySource, index - 1)) }
                else -> throw MessageConcatHelper.createException("Unexpected group information structure") }
        }
    }
}
