/*
 * Pairs one catalog option with whether it is the chosen size, as one entry of the carousel's
 * nested list.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class SizeSelectorItem(
    val option: RestaurantCatalogItem.Option,
    val isSelected: Boolean
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        // Identity rests on shortName alone, so two options that share a short name count as the
        // same entry.
        return "SizeSelectorItem${option.shortName}"
    }

    /**
     * Only the shown option fields and the selected flag are compared, so a change in any other
     * option field counts as unchanged content.
     */
    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        return otherItem is SizeSelectorItem &&
                option.priceDifference == otherItem.option.priceDifference &&
                option.isAvailable == otherItem.option.isAvailable &&
                option.sizeString == otherItem.option.sizeString &&
                option.shortName == otherItem.option.shortName &&
                isSelected == otherItem.isSelected
    }
}
