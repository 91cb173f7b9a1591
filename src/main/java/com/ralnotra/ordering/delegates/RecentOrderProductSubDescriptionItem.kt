/*
 * Holds one customization string as a nested list item, identified by a fixed prefix joined with
 * that string.
 */
package com.ralnotra.ordering.delegates

import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class RecentOrderProductSubDescriptionItem(
    val text: String,
) : AdapterDelegateItem {

    override fun comparisonId(): String = ComparisonIdUtil.concatStrings("productItem", text)
}
