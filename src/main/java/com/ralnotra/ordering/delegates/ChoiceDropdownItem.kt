/*
 * Holds one recipe component choice and its catalog item, plus a mutable values group, expanded
 * flag and quantityLeft, which starts at the choice's maxQuantity unless passed in.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import org.koin.core.component.KoinComponent

/**
 * Generic holder item for a Recipe Component Choice
 */
class ChoiceDropdownItem constructor(
    val choice: RestaurantCatalogItem.Recipe.Component.Choice,
    val product: RestaurantCatalogItem,
    var valueGroup: Product.ValuesGroup?,
    var expanded: Boolean = false,
    var quantityLeft: Int = choice.maxQuantity
) : AdapterDelegateItem, KoinComponent {

    /**
     * Expanded, the group's current quantity and quantityLeft are part of the id, so changing any
     * of them changes it; a null group or current adds the text null.
     */
    override fun comparisonId() =
        "ChoiceDropdown${choice.productCode}${product.id}$expanded${valueGroup?.current?.quantity}${quantityLeft}"
}
