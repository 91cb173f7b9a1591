/*
 * Pairs a parent product and a recipe component choice with an item limit that defaults to
 * Int.MAX_VALUE.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Generic holder item for a Recipe Component Choice
 */
class ChoiceDropdownGroupItem constructor(
    val parentProduct: Product,
    val choice: RestaurantCatalogItem.Recipe.Component.Choice,
    val itemLimit: Int = kotlin.Int.MAX_VALUE
) : AdapterDelegateItem {

    /**
     * Only the choice's product code and name form the id, so parentProduct and itemLimit never
     * affect it.
     */
    override fun comparisonId() = "ChoiceDropdownGroupItem${choice.productCode}${choice.name}"
}
