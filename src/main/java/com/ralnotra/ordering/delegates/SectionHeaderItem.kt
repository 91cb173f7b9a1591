package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import com.GeneralUtils2
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SectionHeaderItem(val category: RestaurantCatalogGroup) : AdapterDelegateItem {
    /**
     * Keyed by short name only, so two groups with the same short name compare equal.
     */
    override fun comparisonId(): String = GeneralUtils2.concatStrings("SectionHeaderItem", category.shortName)
}
