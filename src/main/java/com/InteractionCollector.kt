/*
 * Collects every interaction the mutable source emits into a shared snapshot list, choosing a
 * press, hover or focus collector by caseId; collectInteractions suspends while the flow is being
 * collected.
 */
package com

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

class InteractionCollector(
    private val interactionSource: MutableInteractionSource,
    private val interactionList: SnapshotStateList<Interaction>,
    private val caseId: Int
) {

    suspend fun collectInteractions() {
        // Any caseId other than 0 or 1, including negative ones, selects the focus collector.
        when (caseId) {
            0 -> interactionSource.interactions.collect(PressInteractionCollector(interactionList))
            1 -> interactionSource.interactions.collect(HoverInteractionCollector(interactionList))
            else -> interactionSource.interactions.collect(FocusInteractionCollector(interactionList))
        }
    }
}
