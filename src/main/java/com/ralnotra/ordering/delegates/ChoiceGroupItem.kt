package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Item representing a choice group component of a parent product, limited to itemLimit items.
 */
class ChoiceGroupItem(val parentProduct: Product, val choice: RestaurantCatalogItem.Recipe.Component.Choice, val itemLimit: Int = Int.MAX_VALUE) :
    AdapterDelegateItem {
    /**
     * The id omits parentProduct and itemLimit, so items differing only in those compare as the
     * same.
     */
    override fun comparisonId() = "ChoiceGroupItem" + choice.productCode + choice.name
}
