/*
 * Describes a first-level heading; unset color and margin default to Int.MIN_VALUE.
 */
package com.ralnotra.ordering.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline1Item(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int = Int.MIN_VALUE,
    val verticalMargin: Int = Int.MIN_VALUE,
) : AdapterDelegateItem {
    /**
     * Only the text forms the id; gravity, color and margin are left out.
     */
    override fun comparisonId() = text
}
