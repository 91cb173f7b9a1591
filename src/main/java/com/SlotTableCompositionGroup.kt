/*
 * Exposes one slot table group through CompositionGroup. The key and source text come from
 * sourceGroups, the identity comes through identityPath, the data from SlotTableGroupData and the
 * children from SlotTableGroupIterator. The object serves as its own compositionGroups, so each
 * iteration starts a new iterator over the same group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.composer.gapbuffer.GapGroupSourceInformation
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.tooling.CompositionGroup

class SlotTableCompositionGroup(
    @JvmField val slotTable: SlotTable,
    @JvmField val groupIndex: Int,
    @JvmField val sourceGroups: GapGroupSourceInformation,
    @JvmField val identityPath: GroupIdentityPath
) : CompositionGroup, Iterable<CompositionGroup> {

    override val key: Any = sourceGroups.key

    override val compositionGroups: Iterable<CompositionGroup> = this

    /**
     * Equality compares groupIndex, slotTable and identityPath but not sourceGroups, the same
     * three values hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SlotTableCompositionGroup) {
            if (other.groupIndex == groupIndex && other.slotTable == slotTable && other.identityPath == identityPath) {
                return true
            }
        }
        return false
    }

    override val data: Iterable<Any?>
        get() = SlotTableGroupData(slotTable, groupIndex, sourceGroups)

    override val identity: Any?
        get() = identityPath.getIdentity(slotTable)

    override val node: Any?
        get() = null

    override val sourceInfo: String?
        get() = sourceGroups.sourceInformation

    override fun hashCode(): Int {
        // For example, index 2, table hash 5 and path hash 7 give (5 + 62) * 31 + 7 = 2084.
        val index = groupIndex * 31
        val withTable = (slotTable.hashCode() + index) * 31
        return identityPath.hashCode() + withTable
    }

    override val isEmpty: Boolean
        get() {
            val groups = sourceGroups.groups
            // True when groups is null or empty.
            return !(groups != null && !groups.isEmpty())
        }

    override fun iterator(): Iterator<CompositionGroup> =
        SlotTableGroupIterator(slotTable, groupIndex, sourceGroups, identityPath)
}
