package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import org.koin.core.component.KoinComponent

class CategoryCarouselItem(val category: RestaurantCatalogGroup) : AdapterDelegateItem,
    KoinComponent {
    override fun comparisonId(): String {
        // Built from the name and the full item count, for example "Burgers" with 5 items.
        // Highlighted items do not affect it.
        return "CategoryCarouselItem${category.shortName}${category.items.size}"
    }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        // Identical ids count as unchanged content, so no rebind happens.
        return comparisonId() == otherItem.comparisonId()
    }
}
