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
        // Unchanged only with the same id and the same highlighted products at the same prices,
        // which the carousel shows; prices are not part of the products' equality.
        return comparisonId() == otherItem.comparisonId() && otherItem is CategoryCarouselItem &&
            category.highlightedItems == otherItem.category.highlightedItems &&
            category.highlightedItems.map { it.formattedPrice } == otherItem.category.highlightedItems.map { it.formattedPrice }
    }
}
