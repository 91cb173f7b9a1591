/*
 * Wraps a catalog bag product item so it can appear in the adapter list, identified by its name
 * and customization.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Item wrapping a bag product item.
 */
class BagSubItem(
    val bagItem: BagProduct.Item,
) : AdapterDelegateItem {
    /**
     * The three parts are joined without separators, so the id changes whenever the name or
     * customization changes.
     */
    override fun comparisonId(): String = "BagSubItem" + bagItem.name + bagItem.customization
}
