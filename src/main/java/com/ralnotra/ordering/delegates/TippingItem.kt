/*
 * Data for the tipping section. Every TippingItem shares one constant comparisonId, whatever its
 * title, description or options.
 */
package com.ralnotra.ordering.delegates

import com.ralnotra.ordering.tipping.TippingOptionState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class TippingItem(
    val title: String,
    val description: String,
    val optionStates: List<TippingOptionState>
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "TippingItem"
    }
}
