package com.ralnotra.ordering.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Item holding a text shown in the bag section.
 *
 *  @param text The string to be shown in the text area.
 *  @param gravity - by default it is Gravity.START, can be changed to center or other options
 *  @param textColor - Int.MIN_VALUE keeps the default text color
 */
class BagSubCustomiseItem(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int = Int.MIN_VALUE,
) : AdapterDelegateItem {

    /**
     * The text alone is the id, so items with equal text count as the same row whatever their
     * gravity or color.
     */
    override fun comparisonId(): String = text
}
