/*
 * Holds the state of one dropdown row: its product, its component, its current value group and
 * whether it is expanded.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import org.koin.core.component.KoinComponent

/**
 * The group's view holder changes valueGroup and expanded in place. The comparison id joins the
 * component index and name, e.g. index 3 gives RecipeComponentDropdownItem3 followed by the name.
 */
class RecipeComponentDropdownItem(
    val product: Product,
    val component: RestaurantCatalogItem.Recipe.Component,
    var valueGroup: Product.ValuesGroup?,
    var expanded: Boolean = false
) : AdapterDelegateItem, KoinComponent {

    /**
     * Comparison id
     *
     */
    override fun comparisonId(): String =
        "RecipeComponentDropdownItem${component.index}${component.name}"
}
