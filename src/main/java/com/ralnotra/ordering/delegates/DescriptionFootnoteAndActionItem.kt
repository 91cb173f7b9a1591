/*
 * Holds the optional texts and the restaurant for one description, footnote and action row.
 */
package com.ralnotra.ordering.delegates

import com.VectorAndStringUtils.concatFourStrings

import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

class DescriptionFootnoteAndActionItem(
        val description: String? = null,
        val footnote: String? = null,
        val action: String? = null,
        val restaurant: MopRestaurant? = null
) : AdapterDelegateItem {
    /**
     * Identity is built from a fixed type name plus the three texts; null texts become "null", and
     * restaurant is not part of the id.
     */
    override fun comparisonId(): String =
            concatFourStrings("DescriptionFootnoteAndActionItem", description.toString(), footnote.toString(), action.toString())
}
