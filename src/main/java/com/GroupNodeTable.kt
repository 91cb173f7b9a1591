/*
 * Maps each group, taken from a key info's handle, to its list index, node offset and node count.
 * Offsets are running sums of the counts in keyInfos order. findNodeIndex reads an offset, and
 * updateNodeCount rewrites one count and shifts the offsets behind it so that later lookups follow
 * the change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.composer.GroupInfo
import androidx.compose.runtime.composer.gapbuffer.BitVector
import androidx.compose.runtime.composer.linkbuffer.KeyInfo
import androidx.compose.runtime.composer.linkbuffer.getGroup
import androidx.compose.runtime.throwIllegalArgumentException

class GroupNodeTable(
    @JvmField val keyInfos: List<KeyInfo>,
    @JvmField val startIndex: Int,
) {
    @JvmField
    var position: Int = 0

    @JvmField
    val keyBits: BitVector = BitVector()

    init {
        if (startIndex < 0) throwIllegalArgumentException("Invalid start index")
    }

    @JvmField
    val pending: ArrayList<Any?> = ArrayList()

    /**
     * Node position and node count of every group, keyed by group.
     */
    @JvmField
    val groupIndex: MutableIntObjectMap<GroupInfo>

    init {
        val map = MutableIntObjectMap<GroupInfo>()
        var cursor = 0
        val size = keyInfos.size
        for (index in 0 until size) {
            val info = keyInfos[index]
            // Counts 2, 3, 1 give offsets 0, 2, 5. A group repeated in keyInfos keeps only its
            // last entry.
            map[getGroup(info.handle)] = GroupInfo(index, cursor, info.nodes)
            cursor += info.nodes
        }
        groupIndex = map
    }

    @JvmField
    val lazyNodes: Lazy<*> = LazyFactory.lazy(LazyBlock(this, 9))

    fun findNodeIndex(info: KeyInfo): Int {
        val group = getGroup(info.handle)
        return groupIndex[group]?.nodeIndex ?: -1
    }

    fun updateNodeCount(group: Int, count: Int): Boolean {
        val groupInfo = groupIndex[group] ?: return false
        val currentIndex = groupInfo.nodeIndex
        val diff = count - groupInfo.nodeCount
        groupInfo.nodeCount = count
        if (diff != 0) {
            groupIndex.forEachValue { scopeInfo ->
                if (scopeInfo.nodeIndex >= currentIndex && scopeInfo != groupInfo) {
                    val newIndex = scopeInfo.nodeIndex + diff
                    if (newIndex >= 0) {
                        scopeInfo.nodeIndex = newIndex
                    }
                }
            }
        }
        return true
    }
}
