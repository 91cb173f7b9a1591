/*
 * Exposes one slot-table group to Compose tooling. Key and source text come from its source
 * information, data is walked by SlotGroupIterator and child groups by GroupSourceIterator, both
 * over the same table, index and source information. The object is its own compositionGroups, and
 * identity is asked of identityFactory for the table's addressSpace on each read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.composer.linkbuffer.LinkGroupSourceInformation
import androidx.compose.runtime.composer.linkbuffer.SlotTable
import androidx.compose.runtime.tooling.CompositionGroup

class LinkCompositionGroup(
    private val slotTable: SlotTable,
    private val groupIndex: Int,
    private val groupSourceInfo: LinkGroupSourceInformation,
    private val identityFactory: IndexedSlotAddress
) : CompositionGroup,
    Iterable<CompositionGroup> {

    /**
     * Read once at construction, unlike the getters below, which read again on each access.
     */
    override val key: Any? = groupSourceInfo.key

    override val isEmpty: Boolean
        get() = groupSourceInfo.groups.isNullOrEmpty()

    override val node: Any?
        get() = null

    override val data: Iterable<Any?>
        get() = SlotGroupIterator(slotTable, groupIndex, groupSourceInfo)

    override val compositionGroups: Iterable<CompositionGroup>
        get() = this

    override val identity: Any?
        get() = identityFactory.identityFor(slotTable.addressSpace)

    override val sourceInfo: String?
        get() = groupSourceInfo.sourceInformation

    override fun equals(other: Any?): Boolean {
        if (other is LinkCompositionGroup) {
            return other.groupIndex == groupIndex &&
                other.slotTable == slotTable &&
                other.identityFactory == identityFactory
        }
        return false
    }

    /**
     * Hashes the same three fields that equals compares, so equal groups hash alike: index 2 gives
     * 62, then (62 + table hash) * 31, plus the factory hash.
     */
    override fun hashCode(): Int {
        var result = groupIndex * 31
        result = (result + slotTable.hashCode()) * 31
        return result + identityFactory.hashCode()
    }

    override fun iterator(): Iterator<CompositionGroup> {
        return GroupSourceIterator(slotTable, groupIndex, groupSourceInfo, identityFactory)
    }
}
