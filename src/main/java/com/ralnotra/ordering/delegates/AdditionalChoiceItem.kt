/*
 * List item wrapping a catalog choice, identified for diffing by the choice's name plus its
 * product code.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class AdditionalChoiceItem(val additionalChoice: RestaurantCatalogItem.Recipe.Component.Choice) : AdapterDelegateItem {
    /**
     * The type prefix keeps these ids apart from other item kinds that share the list.
     */
    override fun comparisonId(): String = "AdditionalChoiceItem" + additionalChoice.name + additionalChoice.productCode
}
