/*
 * Wraps a catalog Product as a list row whose comparison id is its item id plus a fixed suffix.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class MealOptionChoiceGroupItem(val product: Product) : AdapterDelegateItem {
    override fun comparisonId(): String = "${product.item.id}MealOptionChoiceGroupItem"
}
