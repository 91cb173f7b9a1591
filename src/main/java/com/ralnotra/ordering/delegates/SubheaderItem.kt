/*
 * Holds one heading row's text, gravity and optional color, where Int.MIN_VALUE means the default
 * color.
 */
package com.ralnotra.ordering.delegates

import android.view.Gravity

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SubheaderItem(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int = Int.MIN_VALUE
) : AdapterDelegateItem {
    /**
     * Two subheaders with the same text but different gravity or color share an id.
     */
    override fun comparisonId(): String = text
}
