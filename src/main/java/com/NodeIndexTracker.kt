@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.composer.GroupInfo
import androidx.compose.runtime.composer.gapbuffer.KeyInfo
import androidx.compose.runtime.throwIllegalArgumentException

import kotlin.Lazy

class NodeIndexTracker(
    val keyInfos: List<KeyInfo>,
    val startIndex: Int,
) {
    var currentIndex: Int = 0
    val pendingNodeUpdates: ArrayList<Any?>
    val groupInfoByLocation: MutableIntObjectMap<GroupInfo>
    val bindingContributors: Lazy<Any?>

    init {
        if (startIndex < 0) {
            throwIllegalArgumentException("Invalid start index")
        }
        this.pendingNodeUpdates = ArrayList()
        this.groupInfoByLocation = MutableIntObjectMap()
        // Node indexes are counted from zero, each group starting after the nodes of the previous ones
        var nodeIndex = 0
        val size = keyInfos.size
        // Each group's node index is the sum of the node counts before it. For example, counts 2,
        // 0 and 3 give indexes 0, 2 and 2, so a group with no nodes shares the next group's index.
        // If two keys share a location, the later one replaces the earlier entry, but its nodes
        // still advance the index.
        for (i in 0 until size) {
            val keyInfo = keyInfos[i]
            val location = keyInfo.location
            val nodeCount = keyInfo.nodes
            groupInfoByLocation.set(
                location,
                GroupInfo(i, nodeIndex, nodeCount),
            )
            nodeIndex += nodeCount
        }
        this.bindingContributors = lazy(GroupIndexInitializer(this, 23))
    }

    public final fun findNodeIndex(key: KeyInfo): Int {
        val groupInfo = groupInfoByLocation.get(key.location)
        // Returns -1 when no group is recorded at the key's location.
        return if (groupInfo != null) groupInfo.nodeIndex else -1
    }

    /**
     * Sets the node count of the group at [location] and shifts the node index of every group
     * placed at or after it by the change. Returns false if no group is known at [location].
     */
    public final fun updateNodeCount(location: Int, count: Int): Boolean {
        val groupInfo = groupInfoByLocation.get(location)
        groupInfo ?: return false
        val nodeIndex = groupInfo.nodeIndex
        val difference = count - groupInfo.nodeCount
        groupInfo.nodeCount = count
        // A change of zero leaves every index untouched. Otherwise, changing a count from 3 to 5
        // at index 2 moves a group at index 5 to 7. Groups sharing the same index are shifted too,
        // and a shift that would go below zero is skipped.
        if (difference != 0) {
            groupInfoByLocation.forEachValue { other ->
                if (other.nodeIndex >= nodeIndex && other != groupInfo) {
                    val newIndex = other.nodeIndex + difference
                    if (newIndex >= 0) {
                        other.nodeIndex = newIndex
                    }
                }
            }
        }
        return true
    }
}
