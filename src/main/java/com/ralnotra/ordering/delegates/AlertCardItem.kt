/*
 * A list entry holding one alert text, which is also its comparison id.
 */
package com.ralnotra.ordering.delegates

import androidx.compose.runtime.internal.StabilityInferred
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 1)
class AlertCardItem(
    val text: String
) : AdapterDelegateItem {

    /**
     * Two cards with equal text count as the same entry.
     */
    override fun comparisonId(): String = text
}
