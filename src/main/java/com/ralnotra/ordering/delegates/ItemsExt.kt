/*
 * Picks the list item type that represents a recipe choice, based on its maximum quantity.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

fun RestaurantCatalogItem.Recipe.Component.Choice.toChoiceGroupItem(
    product: Product,
    itemLimit: Int = Int.MAX_VALUE
): AdapterDelegateItem = if (maxQuantity in 0..1) {
    ChoiceGroupItem(product, this, itemLimit)
} else {
    ChoiceDropdownGroupItem(product, this, itemLimit)
}
