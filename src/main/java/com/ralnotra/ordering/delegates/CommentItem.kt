/*
 * Pairs a recipe comment with a mutable checked flag for display in a list.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class CommentItem(val comment: RestaurantCatalogItem.Recipe.Component.Comment, var isChecked: Boolean = false) : AdapterDelegateItem {
    override fun comparisonId(): String {
        // The id includes isChecked, so toggling the flag changes the id; a long name "X", product
        // code "12" and a checked item give "X12true".
        return comment.longName + comment.productCode + isChecked
    }
}
