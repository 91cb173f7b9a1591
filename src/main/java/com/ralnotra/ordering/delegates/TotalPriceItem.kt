/*
 * Holds the title and price shown in one total-price row, and builds its comparison id from both
 * strings through concatStrings.
 */
package com.ralnotra.ordering.delegates

import androidx.compose.runtime.internal.StabilityInferred
import com.ComparisonIdUtil.concatStrings
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 1)
data class TotalPriceItem (
    val totalTitle: String,
    val price: String
): AdapterDelegateItem {
    override fun comparisonId(): String {
        return concatStrings(totalTitle, price)
    }
}
