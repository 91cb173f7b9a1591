/*
 * Holds one heading's text, gravity and color, with START gravity and the layout color as
 * defaults.
 */
package com.ralnotra.ordering.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline3Item(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int = Int.MIN_VALUE
) : AdapterDelegateItem {
    /**
     * The id is the text alone, so two headings differing only in gravity or color share an id.
     */
    override fun comparisonId(): String = text

}
