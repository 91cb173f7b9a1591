/*
 * A collect-list entry for a self-service recovery number, compared by type name plus
 * displayNumber.
 */
package com.ralnotra.ordering.delegates

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class SelfServiceRecoveryItem(
    val displayNumber: String
) : CollectItem() {

    override fun comparisonId(): String = "SelfServiceRecoveryItem$displayNumber"
}
