/*
 * Holds the two display strings for the total-price row that DeliveryTotalPriceDelegate binds.
 */
package com.ralnotra.mds.delegates

import androidx.compose.runtime.internal.StabilityInferred
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 1)
data class DeliveryTotalPriceItem(
    val totalTitle: String,
    val price: String
) : AdapterDelegateItem {

    /**
     * Joins both fields with no separator, so ("Total", "9.99") gives "Total9.99", and ("AB", "C")
     * and ("A", "BC") share an id.
     */
    override fun comparisonId() = totalTitle + price
}
