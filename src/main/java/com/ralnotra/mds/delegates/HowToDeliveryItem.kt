/*
 * Immutable data for one delivery step; comparisonId concatenates all four fields, so changing any
 * one of them gives a different id.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class HowToDeliveryItem(
        val number: String,
        val title: String,
        val description: String,
        val drawableId: Int
) : AdapterDelegateItem {
    override fun comparisonId(): String = "HowToDeliveryItem$number$title$description$drawableId"
}
