/*
 * Pairs one product with the components shown together as one dropdown group, and builds its
 * comparison id from the product item id plus a fixed suffix, e.g. id 42 gives
 * 42RecipeComponentDropdownGroupItem.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RecipeComponentDropdownGroupItem(
    val product: Product,
    val recipeComponents: List<RestaurantCatalogItem.Recipe.Component>
) : AdapterDelegateItem {
    override fun comparisonId(): String = "${product.item.id}RecipeComponentDropdownGroupItem"
}
