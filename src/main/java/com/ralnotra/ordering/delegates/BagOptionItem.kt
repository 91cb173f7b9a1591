package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Item for the bag option, with an optional price text and whether the bag is added.
 */

class BagOptionItem(
    val priceString: String?,
    val isBagAdded: Boolean = false,
) : AdapterDelegateItem {

    /**
     * The constant id makes every BagOptionItem count as the same row, so price or selection
     * changes show up only through isContentTheSame.
     */
    override fun comparisonId(): String = "BagOptionItem"

    /**
     * Content is equal only when both the price text and the bag flag match.
     */
    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean =
        otherItem is BagOptionItem &&
            priceString == otherItem.priceString &&
            isBagAdded == otherItem.isBagAdded
}
