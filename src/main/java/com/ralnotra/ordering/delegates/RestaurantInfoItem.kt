/*
 * Holds the three texts shown by RestaurantAdditionalInfoDelegate, and its comparison id is built
 * only from those texts.
 */
package com.ralnotra.ordering.delegates

import com.PathJoiner
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RestaurantInfoItem(val primaryText: String, val secondaryText: String, val thirdText: String)
    : AdapterDelegateItem {
    override fun comparisonId(): String = PathJoiner.join(primaryText, secondaryText, thirdText)
}
