/*
 * Describes a second-level heading; textColor defaults to Int.MIN_VALUE, meaning unset.
 */
package com.ralnotra.ordering.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline2Item(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int = Int.MIN_VALUE
) : AdapterDelegateItem {
    /**
     * The id is the text alone, so gravity and color are left out of it.
     */
    override fun comparisonId() = text
}
