@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.collection.mutableObjectIntMapOf
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

/**
 * A [SubcomposeSlotReusePolicy] that uses the [itemContentFactory] to determine whether
 * to reuse a slot.
 */
class ContentTypeSlotReusePolicy(
    val itemContentFactory: LazyLayoutItemContentFactory
) : SubcomposeSlotReusePolicy {
    /**
     * Holds per-type counts for one pass only. It is cleared at the start of each call, so counts
     * never carry over between passes.
     */
    val typeCounts = mutableObjectIntMapOf<Any?>()

    /**
     * Two slots are interchangeable only when their content types are equal. Null types match each
     * other.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        itemContentFactory.getContentType(slotId) ==
            itemContentFactory.getContentType(reusableSlotId)

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        typeCounts.clear()

        // Walks from the most recently added slot backwards, retaining at most 7 slots per content type.
        slotIds.set.forEachReverse { slot ->
            val contentType = itemContentFactory.getContentType(slot)
            val countForContentType = typeCounts.getOrDefault(contentType, 0)

            // The eighth and later slots of a type are dropped. Because the walk runs backwards,
            // the oldest slots go first.
            if (countForContentType == 7) {
                slotIds.remove(slot)
            } else {
                typeCounts[contentType] = countForContentType + 1
            }
        }
    }
}
